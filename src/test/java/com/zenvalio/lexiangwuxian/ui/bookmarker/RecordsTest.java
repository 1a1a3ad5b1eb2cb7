/*
 * Drives the bookkeeping ledger screen and its entry screen under Robolectric, seeding and reading
 * records directly at the test backend so the screens and the stored data can be checked against
 * each other. Records go in through addRecord as amounts in fen (hundredths of a yuan), and
 * records reads one month back using the "yyyy-M" key that thisMonth builds. Each test starts from
 * a fresh user and acts through clicks, the keypad helper keys and the picker helper pickDate. It
 * waits on the UI with waitFor before asserting on the flattened texts of the window. Records
 * seeded while the ledger is already showing only appear after pullToRefresh fires the list's
 * refresh.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookMarkerActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookmarkerNoteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The monthly ledger and its records, from the home tab's bookkeeping entry.
 */
public class RecordsTest extends BookTestBase {

    /**
     * Seeds today's expense and three March 2020 records, then checks day grouping, month totals,
     * amount colours, and that an empty month brings the empty label back.
     */
    @Test
    public void ledgerGroupsMonthByDayPicksMonthAndRefreshes() throws Exception {
        String phone = newUser("记账");
        BookMarkerActivity ledger = openLedger(phone);
        // A new user has no records, so the empty label must show before anything is seeded.
        waitFor(() -> view(ledger, R.id.act_bm_empty_tv).getVisibility() == View.VISIBLE);

        // Amounts are fen strings: 1250 shows as 12.50, 500000 as 5000.00, 300 as 3.00 and 8800 as
        // 88.00.
        addRecord(phone, "t3", "out", "1250", "午饭", System.currentTimeMillis());
        addRecord(phone, "t1", "in", "500000", "", millis(2020, 3, 10));
        addRecord(phone, "t4", "out", "300", "", millis(2020, 3, 12));
        addRecord(phone, "t2", "in", "8800", "", millis(2020, 3, 12));
        // These records reached the backend after the ledger loaded, so the refresh gesture is
        // needed before they can appear.
        pullToRefresh(view(ledger, R.id.swipe));
        waitFor(() -> texts(ledger.getWindow().getDecorView()).contains("午饭"));
        String shown = texts(ledger.getWindow().getDecorView());
        // Only today's 12.50 expense falls in the current month, so income totals 0.00 and expense
        // 12.50.
        assertTrue(shown, shown.contains("收入|¥0.00|支出|¥12.50|"));
        assertTrue(shown, shown.contains("|今天\t\t星期"));
        assertTrue(shown, shown.contains("|收入： 0.00\t\t 支出： 12.50|餐饮|午饭|-¥12.50|"));
        assertEquals(View.GONE, view(ledger, R.id.act_bm_empty_tv).getVisibility());
        ImageView icon = view(ledger, R.id.item_img);
        // The category icon may arrive after the row's text, so the test waits for a drawable
        // instead of checking at once.
        waitFor(() -> icon.getDrawable() != null);

        click(ledger, R.id.layout_data);
        // Picking a day in March switches the ledger to March 2020.
        pickDate(2020, 3, 1);
        waitFor(() -> texts(ledger.getWindow().getDecorView()).contains("03月10日"));
        shown = texts(ledger.getWindow().getDecorView());
        // March totals: income 5000.00 + 88.00 = 5088.00, expense 3.00 from the single t4 record.
        assertTrue(shown, shown.contains("2020|03|月|收入|¥5088.00|支出|¥3.00|"));
        assertTrue(shown, shown.contains("|03月12日\t\t星期四|收入： 88.00\t\t 支出： 3.00|"));
        // Days are listed newest first, so 12 March comes above 10 March, whose group holds only
        // the 5000.00 income under its t1 category.
        assertTrue(shown, shown.indexOf("03月12日") < shown.indexOf("|03月10日\t\t星期二|收入： 5000.00\t\t 支出： 0.00|工资|¥5000.00|"));
        // Income and expense amounts are drawn in different colours; here t1 is income and t4 is
        // expense.
        assertEquals(Color.parseColor("#33CC9A"), ((TextView) rowOf(ledger, "工资").findViewById(R.id.item_money)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FB8484"), ((TextView) rowOf(ledger, "交通").findViewById(R.id.item_money)).getCurrentTextColor());

        click(ledger, R.id.layout_data);
        // April 2020 has no seeded records, so the empty label returns and both totals read 0.00.
        pickDate(2020, 4, 1);
        waitFor(() -> view(ledger, R.id.act_bm_empty_tv).getVisibility() == View.VISIBLE);
        assertTrue(texts(ledger.getWindow().getDecorView()).contains("2020|04|月|收入|¥0.00|支出|¥0.00|"));
    }

    /**
     * Enters an expense with the keypad, going through a pending sum, a subtraction and deletes,
     * and checks that the stored value is in fen.
     */
    @Test
    public void addRecordWithKeypadShowsInLedger() {
        String phone = newUser("记一笔");
        BookMarkerActivity ledger = openLedger(phone);
        click(ledger, R.id.float_btn);
        BookmarkerNoteActivity note = next(BookmarkerNoteActivity.class);
        // The category pager fills after loading; waiting for the last tile avoids reading a
        // partial list.
        waitFor(() -> texts(view(note, R.id.act_bmn_viewpager)).contains("编辑"));
        assertEquals("一般|餐饮|交通|购物|编辑|", texts(view(note, R.id.act_bmn_viewpager)));
        // The first category is selected until a tile is tapped.
        assertEquals("一般", ((TextView) view(note, R.id.act_bmn_select_tv)).getText().toString());
        tile(note, "交通").performClick();
        assertEquals("交通", ((TextView) view(note, R.id.act_bmn_select_tv)).getText().toString());

        TextView money = view(note, R.id.act_bmn_money_tv);
        TextView done = view(note, R.id.act_bmn_num_done);
        keys(note, R.id.act_bmn_num_1, R.id.act_bmn_num_2, R.id.act_bmn_num_dot, R.id.act_bmn_num_7,
                R.id.act_bmn_num_5, R.id.act_bmn_num_9);
        // The 9 typed after two decimals does not change the display, which stays 12.75.
        assertEquals("12.75", money.getText().toString());
        keys(note, R.id.act_bmn_num_add, R.id.act_bmn_num_8);
        // After + the display shows the second operand, and the done key becomes the equals key
        // while a sum is pending.
        assertEquals("8.00", money.getText().toString());
        assertEquals("=", done.getText().toString());
        keys(note, R.id.act_bmn_num_done);
        // Equals gives 12.75 + 8 = 20.75, and the key returns to its done label.
        assertEquals("20.75", money.getText().toString());
        assertEquals("完成", done.getText().toString());
        keys(note, R.id.act_bmn_num_reduce, R.id.act_bmn_num_dot, R.id.act_bmn_num_2, R.id.act_bmn_num_5,
                R.id.act_bmn_num_done);
        // 20.75 - .25 = 20.50.
        assertEquals("20.50", money.getText().toString());
        keys(note, R.id.act_bmn_num_delete, R.id.act_bmn_num_delete, R.id.act_bmn_num_5);
        assertEquals("25.00", money.getText().toString());
        type(note, R.id.act_bmn_remark_et, "打车");
        // With nothing pending, done saves the record and returns to a new ledger screen.
        click(note, R.id.act_bmn_num_done);

        BookMarkerActivity again = waitForNext(BookMarkerActivity.class);
        assertTrue(note.isFinishing());
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("|交通|打车|-¥25.00|"));
        // The saved record is the only one this month, so index 0 is that record.
        JsonObject saved = records(phone, thisMonth()).get(0).getAsJsonObject();
        // 25.00 is stored as 2500 fen under t4, the category tapped above.
        assertEquals(2500.0, saved.get("value").getAsDouble(), 0);
        assertEquals("t4", saved.get("typeId").getAsString());
    }

    /**
     * Opens a seeded income record for editing, moves it to another month, and then deletes it
     * from that month.
     */
    @Test
    public void rowOpensNotePrefilledToEditThenDelete() throws Exception {
        String phone = newUser("改账");
        MainActivity main = loginAs(phone, "123456");
        // 880000 fen shows as 8800.00 in the note.
        addRecord(phone, "t1", "in", "880000", "奖金", System.currentTimeMillis());
        click(main, R.id.frag_main_bookemarker_rl);
        BookMarkerActivity ledger = waitForNext(BookMarkerActivity.class);
        waitFor(() -> texts(ledger.getWindow().getDecorView()).contains("奖金"));
        // The id is kept to prove that the later edit updates this record in place instead of
        // adding a new one.
        String id = records(phone, thisMonth()).get(0).getAsJsonObject().get("_id").getAsString();

        rowOf(ledger, "奖金").findViewById(R.id.item_layout).performClick();
        BookmarkerNoteActivity note = next(BookmarkerNoteActivity.class);
        assertEquals("工资", ((TextView) view(note, R.id.act_bmn_select_tv)).getText().toString());
        assertEquals("奖金", ((TextView) view(note, R.id.act_bmn_remark_et)).getText().toString());
        assertEquals("8800.00", ((TextView) view(note, R.id.act_bmn_money_tv)).getText().toString());
        assertEquals("今天", ((TextView) view(note, R.id.act_bmn_num_date)).getText().toString());
        assertEquals(0, ((com.flyco.tablayout.SegmentTabLayout) view(note, R.id.act_bmn_tab_layout)).getCurrentTab());
        assertEquals(View.VISIBLE, view(note, R.id.act_bmn_delete_btn).getVisibility());

        // Two deletes drop the last two digits of 8800, leaving 88.00.
        keys(note, R.id.act_bmn_num_delete, R.id.act_bmn_num_delete);
        assertEquals("88.00", ((TextView) view(note, R.id.act_bmn_money_tv)).getText().toString());
        click(note, R.id.act_bmn_num_date);
        // pickDate takes a 1-based month and converts it for the picker.
        pickDate(2020, 3, 5);
        assertEquals("2020-03-05", ((TextView) view(note, R.id.act_bmn_num_date)).getText().toString());
        click(note, R.id.act_bmn_num_done);
        BookMarkerActivity shown = waitForNext(BookMarkerActivity.class);
        // The record now sits in March 2020 and is gone from the current month.
        JsonArray moved = records(phone, "2020-3");
        assertEquals(1, moved.size());
        assertEquals(0, records(phone, thisMonth()).size());
        JsonObject r = moved.get(0).getAsJsonObject();
        assertEquals(id, r.get("_id").getAsString());
        // The date is stored as yyyyMMdd, and the value stays 8800 fen, which is 88.00.
        assertEquals("20200305", r.get("date").getAsString());
        assertEquals(8800.0, r.get("value").getAsDouble(), 0);

        click(shown, R.id.layout_data);
        // After saving, the ledger is switched to March to find the moved row.
        pickDate(2020, 3, 1);
        waitFor(() -> texts(shown.getWindow().getDecorView()).contains("奖金"));
        rowOf(shown, "奖金").findViewById(R.id.item_layout).performClick();
        BookmarkerNoteActivity edit = next(BookmarkerNoteActivity.class);
        click(edit, R.id.act_bmn_delete_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该账单记录?", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog deletes the record and finishes the note.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
        assertEquals(0, records(phone, "2020-3").size());
    }

    /**
     * Checks that keypad arithmetic carries on from what the display shows, and that the saved
     * value is a whole number of fen.
     */
    @Test
    public void keypadCountsWhatItShowsAndSavesWholeCents() {
        String phone = newUser("算账");
        click(openLedger(phone), R.id.float_btn);
        BookmarkerNoteActivity note = next(BookmarkerNoteActivity.class);
        waitFor(() -> texts(view(note, R.id.act_bmn_viewpager)).contains("编辑"));
        TextView money = view(note, R.id.act_bmn_money_tv);
        // The keys 1, 2 and delete leave 1; adding 3 then gives 4.00.
        keys(note, R.id.act_bmn_num_1, R.id.act_bmn_num_2, R.id.act_bmn_num_delete, R.id.act_bmn_num_add,
                R.id.act_bmn_num_3, R.id.act_bmn_num_done);
        assertEquals("4.00", money.getText().toString());
        // Delete clears the 4, then .1 + .2 shows 0.3, and the 5 typed after the result appends to
        // it, giving 0.35; a result kept as the raw double sum of 0.1 and 0.2 would not give this.
        keys(note, R.id.act_bmn_num_delete, R.id.act_bmn_num_dot, R.id.act_bmn_num_1, R.id.act_bmn_num_add,
                R.id.act_bmn_num_dot, R.id.act_bmn_num_2, R.id.act_bmn_num_done, R.id.act_bmn_num_5);
        assertEquals("0.35", money.getText().toString());
        // Two deletes clear the 0.35, then .29 is typed and done saves it with nothing pending.
        keys(note, R.id.act_bmn_num_delete, R.id.act_bmn_num_delete, R.id.act_bmn_num_dot, R.id.act_bmn_num_2,
                R.id.act_bmn_num_9, R.id.act_bmn_num_done);
        waitForNext(BookMarkerActivity.class);
        // 0.29 is stored as the string 29: whole fen, with no fraction.
        assertEquals("29", records(phone, thisMonth()).get(0).getAsJsonObject().get("value").getAsString());
    }

    /**
     * Two records on one day, with the income one a millisecond older than the expense one. After
     * the expense row is deleted, tapping the remaining row must open that row's own record, and
     * switching the note to tab 1 must select that tab's first category.
     */
    @Test
    public void rowBelowADeletedOneOpensItsOwnRecordAndATabSwitchTakesThatTabsCategory() throws Exception {
        String phone = newUser("同一天");
        MainActivity main = loginAs(phone, "123456");
        long now = System.currentTimeMillis();
        addRecord(phone, "t1", "in", "10000", "早", now - 1);
        addRecord(phone, "t3", "out", "2000", "晚", now);
        click(main, R.id.frag_main_bookemarker_rl);
        BookMarkerActivity ledger = waitForNext(BookMarkerActivity.class);
        waitFor(() -> texts(ledger.getWindow().getDecorView()).contains("早"));
        // Deleting through the row's own control changes the positions of the rows left in the
        // list.
        rowOf(ledger, "晚").findViewById(R.id.item_delete).performClick();
        rowOf(ledger, "早").findViewById(R.id.item_layout).performClick();
        BookmarkerNoteActivity note = next(BookmarkerNoteActivity.class);
        assertEquals("早", ((TextView) view(note, R.id.act_bmn_remark_et)).getText().toString());

        ((ViewGroup) view(note, R.id.act_bmn_tab_layout)).getChildAt(1).performClick();
        // Once tab 1's categories load, the selection resets to that tab's first category.
        waitFor(() -> texts(view(note, R.id.act_bmn_viewpager)).contains("餐饮"));
        assertEquals("一般", ((TextView) view(note, R.id.act_bmn_select_tv)).getText().toString());
        keys(note, R.id.act_bmn_num_5, R.id.act_bmn_num_done);
        BookMarkerActivity again = waitForNext(BookMarkerActivity.class);
        // The 5 is saved as a ¥5.00 expense in that category and keeps the record's remark.
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("|一般|早|-¥5.00|"));
    }

    /**
     * Editing a record that another device has deleted must show the save error, and a save that
     * gets no answer must show the request error; the note stays open both times.
     */
    @Test
    public void failedSaveIsToldAndTheNoteStays() throws Exception {
        String phone = newUser("存不上");
        MainActivity main = loginAs(phone, "123456");
        addRecord(phone, "t3", "out", "1250", "午饭", System.currentTimeMillis());
        click(main, R.id.frag_main_bookemarker_rl);
        BookMarkerActivity ledger = waitForNext(BookMarkerActivity.class);
        waitFor(() -> texts(ledger.getWindow().getDecorView()).contains("午饭"));
        rowOf(ledger, "午饭").findViewById(R.id.item_layout).performClick();
        BookmarkerNoteActivity note = next(BookmarkerNoteActivity.class);
        JsonObject q = new JsonObject(); // another device of the user deletes the record
        q.addProperty("id", records(phone, thisMonth()).get(0).getAsJsonObject().get("_id").getAsString());
        // Code 0 means the backend accepted the delete.
        assertEquals(0, call(phone, "book/deleteIoRecord.do", q).get("code").getAsInt());
        click(note, R.id.act_bmn_num_done);
        waitForToast("保存失败");
        synchronized (backend) { // the server answers nothing within the app's read timeout
            click(note, R.id.act_bmn_num_done);
            waitForToast("请求失败，请稍后再试");
        }
        // Neither failure finishes the note, so the entered data stays editable.
        assertFalse(note.isFinishing());
    }

    /**
     * Clicks each id in the given order, like a run of key presses.
     */
    private static void keys(Activity a, int... ids) {
        for (int id : ids) click(a, id);
    }

    private static View rowOf(Activity a, String text) {
        // Finds the ledger list row holding the text, and fails the test when no row does.
        View row = rowOf(view(a, R.id.rv_list), text);
        assertNotNull("no row " + text, row);
        return row;
    }

    /** Picks the date in the open picker dialog and confirms it. */
    private static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so the 1-based month is lowered by one.
        picker.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work posted by the confirm click finishes before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, or null when
     * the tree holds none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Drags the list down well past the refresh distance and lets go. */
    private static void pullToRefresh(View swipe) {
        // All events share one timestamp; the gesture goes down at y 50 and moves in 100 px steps
        // to 900 before lifting.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 100; y <= 900; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 900, 0));
        // The spinner's animation, which then calls the listener, runs only as frames are drawn.
        try {
            // Each pass sets the attach info's drawing time to now and draws a frame, so
            // time-based animation can advance; three frames are drawn 300 ms apart.
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attach = info.get(swipe);
            Field time = attach.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            Canvas canvas = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 3; i++) {
                time.setLong(attach, SystemClock.uptimeMillis());
                swipe.draw(canvas);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
        } catch (ReflectiveOperationException e) {
            // A missing framework field fails the test instead of quietly skipping the frames.
            throw new AssertionError(e);
        }
    }

    private static String thisMonth() {
        Calendar c = Calendar.getInstance();
        // Builds the month key without zero padding, so March 2020 gives 2020-3, the form that
        // records is called with.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
    }

    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear drops leftover time fields so only the date and 12:00 local time are set, placing
        // the instant well inside that day.
        c.clear();
        // Calendar months start at 0.
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    /** Saves a record at the backend as another device of the user would. */
    private static void addRecord(String phone, String typeId, String io, String fen, String remark, long time)
            throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("typeId", typeId);
        q.addProperty("inOrOut", io);
        // The value is a fen string, so 1250 stands for 12.50.
        q.addProperty("value", fen);
        q.addProperty("remark", remark);
        q.addProperty("inTime", time);
        // A non-zero code fails the test at the point of seeding.
        assertEquals(0, call(phone, "book/addOrEditIoRecord.do", q).get("code").getAsInt());
    }

    /** The month's records ("yyyy-M") the backend holds for the user. */
    private static JsonArray records(String phone, String month) {
        JsonObject q = new JsonObject();
        q.addProperty("date", month);
        // Returns the data array in the order the backend gives it.
        return call(phone, "book/getIoValue.do", q).getAsJsonArray("data");
    }
}
