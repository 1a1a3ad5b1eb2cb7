/*
 * Drives the note screen's expense and income categories through real activity controllers with
 * the backend behind them. Each test opens the ledger for a new user, taps the floating button for
 * the note screen, and from its last tile "编辑" opens EditTypeActivity, pausing the note screen as
 * Android would; close() later finishes the top screen and resumes the one below, which must then
 * show the changes. Server state is read and written through call(), so tests check what the app
 * saved or arrange data the app did not make.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.AddNewTypeActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookmarkerNoteActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.EditTypeActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The note screen's categories: stored SortBean rows, EditTypeActivity and AddNewTypeActivity.
 */
public class CategoriesTest extends BookTestBase {

    /**
     * Twenty expense rows go into the local database before the note screen opens; with the "编辑"
     * tile they make 21 tiles, which at 18 a page fill two pages of 18 and 3, with two dots.
     */
    @Test
    public void storedCategoriesShowEighteenAPageWithDots() {
        String phone = newUser("多分类");
        for (int i = 0; i < 20; i++) {
            AppApplication.getDaoSession().getSortBeanDao().insert(new SortBean(null, "p" + i, 0, "i3", false, "",
                    "out", "类" + i, "", "icon/food.png", "lx" + phone, 1));
        }
        BookmarkerNoteActivity note = openNote(phone).get();
        ViewPager pager = view(note, R.id.act_bmn_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) view(note, R.id.layout_icon)).getChildCount());
        List<Integer> sizes = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            sizes.add(((RecyclerView) pager.getChildAt(i).findViewById(R.id.pager_type_recycle)).getAdapter().getItemCount());
        }
        // Sorted because the pager's child order need not follow page order.
        Collections.sort(sizes);
        assertEquals(Arrays.asList(3, 18), sizes);
        // "类19" sits on the second page, so tile() must find it there; tapping it makes it the
        // selected category.
        tile(note, "类19").performClick();
        assertEquals("类19", ((TextView) view(note, R.id.act_bmn_select_tv)).getText().toString());
    }

    @Test
    public void editTypeTogglesWhatTheNoteOffers() {
        String phone = newUser("选分类");
        ActivityController<BookmarkerNoteActivity> note = openNote(phone);
        ActivityController<EditTypeActivity> edit = openEditType(note);
        RecyclerView rows = view(edit.get(), R.id.act_edit_type_rcv);
        // The rows' delete labels are removed from the texts to leave only the names in order.
        assertEquals("一般|餐饮|交通|购物|", texts(rows).replace("删除|", ""));
        assertEquals(R.drawable.ic_lock, selectIcon(rows, "一般"));
        assertEquals(R.drawable.ic_select, selectIcon(rows, "交通"));
        // "一般" keeps its lock after a tap, while "交通" goes from selected to unselected.
        rowOf(rows, "一般").findViewById(R.id.item_edit_type_rl).performClick();
        rowOf(rows, "交通").findViewById(R.id.item_edit_type_rl).performClick();
        waitFor(() -> selectIcon(rows, "交通") == R.drawable.ic_unselect);
        assertEquals(R.drawable.ic_lock, selectIcon(rows, "一般"));
        close(edit, note);
        // Once resumed, the note screen offers only the selected categories, so 交通 is gone.
        waitFor(() -> "一般|餐饮|购物|编辑|".equals(texts(view(note.get(), R.id.act_bmn_viewpager))));

        // Reopening the editor shows the choice was kept.
        RecyclerView again = view(openEditType(note).get(), R.id.act_edit_type_rcv);
        assertEquals(R.drawable.ic_unselect, selectIcon(again, "交通"));
        assertEquals(R.drawable.ic_select, selectIcon(again, "餐饮"));
    }

    @Test
    public void addedTypeIsSelectableAndSwipesAway() {
        String phone = newUser("加分类");
        ActivityController<BookmarkerNoteActivity> note = openNote(phone);
        ActivityController<EditTypeActivity> edit = openEditType(note);
        click(edit.get(), R.id.act_edit_type_add_tv);
        // The editor is paused by hand while AddNewTypeActivity covers it, as Android would.
        edit.pause();
        ActivityController<AddNewTypeActivity> add = started(AddNewTypeActivity.class);
        RecyclerView icons = view(add.get(), R.id.act_add_new_type_rcv);
        waitFor(() -> icons.getChildCount() == 4);
        waitFor(() -> ((ImageView) view(add.get(), R.id.act_ant_select_iv)).getDrawable() != null);
        click(add.get(), R.id.act_add_new_type_finish_tv);
        // With no name entered, finishing only toasts and the screen stays open.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.get().isFinishing());
        type(add.get(), R.id.act_add_new_type_et, "宠物");
        click(add.get(), R.id.act_add_new_type_finish_tv);
        waitFor(add.get()::isFinishing);
        JsonObject saved = outType(phone, "宠物");
        // No icon was tapped, so the backend records the icon the screen had preselected.
        assertEquals("i6", saved.get("iconId").getAsString());

        close(add, edit);
        RecyclerView rows = view(edit.get(), R.id.act_edit_type_rcv);
        waitFor(() -> rowOf(rows, "宠物") != null);
        // A user-made type is marked "自定义" in the editor and starts out selected.
        assertTrue(texts(rowOf(rows, "宠物")).startsWith("宠物|自定义|"));
        assertEquals(R.drawable.ic_select, selectIcon(rows, "宠物"));
        close(edit, note);
        waitFor(() -> texts(view(note.get(), R.id.act_bmn_viewpager)).contains("|宠物|编辑|"));
        tile(note.get(), "宠物").performClick();
        assertEquals("宠物", ((TextView) view(note.get(), R.id.act_bmn_select_tv)).getText().toString());

        ActivityController<EditTypeActivity> edit2 = openEditType(note);
        RecyclerView list = view(edit2.get(), R.id.act_edit_type_rcv);
        View system = rowOf(list, "餐饮");
        // A built-in category does not move when swiped, while the user's own one scrolls to
        // uncover its delete button.
        swipeLeft(list, system);
        assertEquals(0, system.getScrollX());
        View own = rowOf(list, "宠物");
        swipeLeft(list, own);
        assertTrue(own.getScrollX() > 0);
        // Deletion reaches the backend first, then the editor's list, then the resumed note
        // screen.
        own.findViewById(R.id.item_edit_type_delete).performClick();
        waitFor(() -> outType(phone, "宠物") == null);
        waitFor(() -> rowOf(list, "宠物") == null);
        close(edit2, note);
        waitFor(() -> !texts(view(note.get(), R.id.act_bmn_viewpager)).contains("宠物"));
    }

    @Test
    public void noIconLeftShowsEmptyText() {
        String phone = newUser("收入分类");
        ActivityController<BookmarkerNoteActivity> note = openNote(phone);
        ((ViewGroup) view(note.get(), R.id.act_bmn_tab_layout)).getChildAt(0).performClick();
        // The tap on the tab layout's first child switches to income categories, whose defaults
        // are 一般, 工资 and 红包.
        waitFor(() -> "一般|工资|红包|编辑|".equals(texts(view(note.get(), R.id.act_bmn_viewpager))));
        for (String icon : new String[]{"i9", "i10", "i11"}) { // the user's own types take the other income icons
            JsonObject q = new JsonObject();
            q.addProperty("name", icon);
            q.addProperty("iconId", icon);
            q.addProperty("inOrOut", "in");
            // A code of 0 is the backend's success answer for each added type.
            assertEquals(0, call(phone, "book/addOrEditIoType.do", q).get("code").getAsInt());
        }
        ActivityController<EditTypeActivity> edit = openEditType(note);
        click(edit.get(), R.id.act_edit_type_add_tv);
        AddNewTypeActivity add = started(AddNewTypeActivity.class).get();
        // With every income icon in use, the add screen shows its empty text and hides both the
        // finish button and the form.
        waitFor(() -> view(add, R.id.act_add_new_type_empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(add, R.id.act_add_new_type_finish_tv).getVisibility());
        assertEquals(View.GONE, view(add, R.id.act_add_new_type_content_layout).getVisibility());
    }

    @Test
    public void failedAddIsToldAndTheScreenStays() {
        String phone = newUser("加不上");
        ActivityController<EditTypeActivity> edit = openEditType(openNote(phone));
        click(edit.get(), R.id.act_edit_type_add_tv);
        AddNewTypeActivity add = started(AddNewTypeActivity.class).get();
        RecyclerView icons = view(add, R.id.act_add_new_type_rcv);
        waitFor(() -> icons.getChildCount() == 4);
        type(add, R.id.act_add_new_type_et, "宠物");
        // From here the app's stored token no longer matches, so the save is refused with "保存失败".
        backend.loginToken(phone); // the account signs in on another device
        click(add, R.id.act_add_new_type_finish_tv);
        waitForToast("保存失败");
        // The click and the wait both run while the lock is held, so it is released only after the
        // timeout toast, which must arrive within waitFor's 15 s limit.
        synchronized (backend) { // the server answers nothing within the app's read timeout
            click(add, R.id.act_add_new_type_finish_tv);
            waitForToast("请求失败，请稍后再试");
        }
        // Neither failure closes the add screen.
        assertFalse(add.isFinishing());
    }

    private static ActivityController<BookmarkerNoteActivity> openNote(String phone) {
        click(openLedger(phone), R.id.float_btn);
        ActivityController<BookmarkerNoteActivity> note = started(BookmarkerNoteActivity.class);
        waitFor(() -> texts(view(note.get(), R.id.act_bmn_viewpager)).contains("编辑|"));
        return note;
    }

    /** Taps the last tile ("编辑"), as the note screen pauses for EditTypeActivity. */
    private static ActivityController<EditTypeActivity> openEditType(ActivityController<BookmarkerNoteActivity> note) {
        // The paused note screen is resumed later by close().
        tile(note.get(), "编辑").performClick();
        note.pause();
        ActivityController<EditTypeActivity> edit = started(EditTypeActivity.class);
        RecyclerView rows = view(edit.get(), R.id.act_edit_type_rcv);
        waitFor(() -> rows.getChildCount() > 0);
        return edit;
    }

    /** Leaves the top screen by its back button and resumes the one below. */
    private static void close(ActivityController<?> top, ActivityController<?> below) {
        // The back button runs whatever the screen does on leaving; a screen without one is
        // finished directly. Then it goes through pause, stop and destroy, and resuming the screen
        // below is what lets the tests see its changes.
        View back = top.get().findViewById(R.id.back_iv);
        if (back != null) back.performClick();
        else top.get().finish();
        top.pause().stop().destroy();
        below.resume();
    }

    private static int selectIcon(RecyclerView rows, String name) {
        ImageView icon = rowOf(rows, name).findViewById(R.id.item_et_select_iv);
        // The shadow reports the drawable resource the icon was created from, so rows compare
        // directly with R.drawable values.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The gesture starts 10 px inside the list's right edge at the row's middle, moves left 100 px
     * every 10 ms five times and lifts 500 px left of the start at 60 ms; for a 720 px list that
     * runs from x 710 to 210. The 500 ms idle lets the row's scroll settle.
     */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 500, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The user's expense type with this name as the backend lists it, or null. */
    private static JsonObject outType(String phone, String name) {
        JsonObject q = new JsonObject();
        q.addProperty("inOrOut", "out");
        // The backend's expense types for this user are searched by name, and the first match is
        // returned.
        for (JsonElement e : call(phone, "book/userIoTypeList.do", q).getAsJsonArray("data")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
