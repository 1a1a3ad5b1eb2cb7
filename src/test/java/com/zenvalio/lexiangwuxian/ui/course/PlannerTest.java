/*
 * Robolectric tests for the planners' directory (FPTabActivity), a planner's public page
 * (FPInfoActivity) and a planner's own page (FPSelfActivity), run against the shared test backend.
 * The helpers reach each screen the way a user does: directory goes through the message tab's "+",
 * openPlanner taps a directory row and waits for the profile, and ownPage goes through the member
 * tab's planner entry. newPlanner gives a fresh user the "afp" role, which the backend checks for
 * planners. Tests change backend state through backend.user(phone).p, then assert on view texts,
 * toasts, started intents and the stored profile fields.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yuyh.library.imgsel.ImgSelActivity;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPInfoActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPSelfActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.zenvalio.lexiangwuxian.ui.course.ArticleDetailActivityTest.loaded;
import static com.zenvalio.lexiangwuxian.ui.course.ArticleDetailActivityTest.settled;
import static com.zenvalio.lexiangwuxian.ui.course.ArticleDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The planners' directory, a planner's page and a planner's own page. */
public class PlannerTest extends AppTestBase {

    @Test
    public void directoryListsPlannersAndTheFollowedOnes() {
        FPTabActivity tab = directory(newUser("找理财师"));
        // Page 0 holds all planners and page 1 the followed ones; both views are fetched once and
        // polled by the waits below.
        View all = page(tab, 0), followed = page(tab, 1);
        // The two seeded planners must appear in this order, each with its consult label.
        waitFor(() -> texts(all).startsWith("王理财|咨询|李规划|咨询|"));
        waitFor(() -> followed.findViewById(R.id.frag_attend_empty_tv).getVisibility() == View.VISIBLE);
        // findViewById returns the first match, so this taps the consult button of the first row;
        // ChatActivity must receive that planner's account under AFP_ACCOUNT.
        all.findViewById(R.id.item_fp_rank_consult_ll).performClick();
        assertEquals("lx13900000001", waitForNext(ChatActivity.class).getIntent().getStringExtra(AppConstant.AFP_ACCOUNT));
        // Row 1 is the second planner; following it must make it appear on the followed page
        // without reopening the directory.
        FPInfoActivity info = openPlanner(all, 1);
        click(info, R.id.act_fp_info_attention_tv);
        waitForToast("关注成功");
        // equals rather than contains: the followed page must hold exactly the one planner just
        // followed.
        waitFor(() -> texts(followed).equals("李规划|咨询|"));
    }

    @Test
    public void plannerPageShowsProfileArticlesAndTogglesFollow() {
        FPTabActivity tab = directory(newUser("粉丝"));
        View all = page(tab, 0);
        waitFor(() -> texts(all).contains("王理财"));
        FPInfoActivity info = openPlanner(all, 0);
        assertEquals("十年理财规划经验，专注家庭资产配置。", text(info, R.id.act_fp_info_desc_tv));
        // The count of 2 matches the two article rows checked below.
        assertEquals("2", text(info, R.id.act_fp_info_article_count_tv));
        // The fans count is read before following, so the later check is relative to it and does
        // not depend on other tests' follows.
        int fans = Integer.parseInt(text(info, R.id.act_fp_info_fans_count_tv));
        waitFor(() -> loaded(view(info, R.id.iv_new)) && loaded(view(info, R.id.act_fp_info_head_iv)));
        // Articles are listed newest first (the larger millisecond value first); date() formats
        // with the same default zone, so the expected text matches on any JVM.
        waitFor(() -> texts(view(info, R.id.rv_in_scrollview)).equals("记账一年，我发现了什么|家庭账本|"
                + date(1705000000000L) + "|2024年家庭资产配置思路|理财观点|" + date(1704067200000L) + "|"));
        assertEquals("+关注", text(info, R.id.act_fp_info_attention_tv));
        click(info, R.id.act_fp_info_attention_tv);
        waitForToast("关注成功");
        assertEquals("√已关注", text(info, R.id.act_fp_info_attention_tv));
        // Opening the page again reloads the profile, which must now count one more fan.
        FPInfoActivity again = openPlanner(all, 0);
        assertEquals(String.valueOf(fans + 1), text(again, R.id.act_fp_info_fans_count_tv));
        // The follow state is polled on its own because it may arrive after the name that
        // openPlanner waited for.
        waitFor(() -> "√已关注".equals(text(again, R.id.act_fp_info_attention_tv)));
        click(again, R.id.act_fp_info_attention_tv);
        waitForToast("已取消关注");
        assertEquals("+关注", text(again, R.id.act_fp_info_attention_tv));
        click(again, R.id.act_fp_info_consult_tv);
        // Consult passes the planner's display name to ChatActivity under AFP_NAME.
        assertEquals("王理财", waitForNext(ChatActivity.class).getIntent().getStringExtra(AppConstant.AFP_NAME));
    }

    @Test
    public void plannerWithoutIntroductionShowsPlaceholder() {
        String planner = newPlanner("新理财师");
        MainActivity main = loginAs(newUser("访客"), "123456");
        // A planner's page is opened by "lx" followed by the user's phone, the same account form
        // that the directory passes on.
        FPInfoActivity.startAction(main, "lx" + planner);
        FPInfoActivity info = waitForNext(FPInfoActivity.class);
        waitFor(() -> "新理财师".equals(text(info, R.id.act_fp_info_name_tv)));
        // A planner with no description gets the placeholder text, and with no articles the count
        // is "0".
        assertEquals("暂无简介", text(info, R.id.act_fp_info_desc_tv));
        assertEquals("0", text(info, R.id.act_fp_info_article_count_tv));
    }

    @Test
    public void consultWaitsForTheProfile() {
        FPInfoActivity.startAction(loginAs(newUser("先咨询"), "123456"), "lx00000000000");
        // Consult is tapped as soon as the page settles, before any profile name is shown; the
        // loop below drains every started intent, and none may be ChatActivity.
        click(settled(waitForNext(FPInfoActivity.class)), R.id.act_fp_info_consult_tv);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(ChatActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void ownIntroductionShowsMarkupAsText() {
        String phone = newPlanner("标记");
        // Markup-like characters are written straight into the backend profile to check how both
        // pages render them.
        backend.user(phone).p.addProperty("des", "<img src='a.png'>收益<5%");
        FPSelfActivity self = ownPage(phone);
        // The own page must show the markup literally, not parsed as HTML, followed by a tab
        // before its edit mark; the public page must show it the same way.
        assertTrue(text(self, R.id.act_fp_info_desc_tv).startsWith("<img src='a.png'>收益<5%\t"));
        FPInfoActivity.startAction(self, "lx" + phone);
        FPInfoActivity info = waitForNext(FPInfoActivity.class);
        waitFor(() -> text(info, R.id.act_fp_info_desc_tv).startsWith("<img src='a.png'>收益<5%\t"));
    }

    @Test
    public void introductionNotSavedWhenTheRequestFails() {
        FPSelfActivity self = settled(ownPage(newPlanner("断线")));
        click(self, R.id.act_fp_info_desc_tv);
        // Tapping the description puts the editor fragment into android.R.id.content; its view
        // holds the input, the counter and the save button.
        View editor = self.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        ((TextView) editor.findViewById(R.id.frag_fi_edit_et)).setText("专注养老规划");
        // While this thread holds the backend's monitor, the save request stays unanswered, so it
        // can be caught in flight and cancelled, and the save ends in failure.
        synchronized (backend) { // the backend answers nothing while the connection drops
            editor.findViewById(R.id.frag_fi_save_tv).performClick();
            waitFor(() -> Api.getOkHttpClient().dispatcher().runningCallsCount() > 0);
            Api.getOkHttpClient().dispatcher().cancelAll();
        }
        waitForToast("修改失败");
        // After a failed save the editor must stay attached so the typed text is not lost.
        assertTrue(editor.isAttachedToWindow());
    }

    @Test
    public void ownPageEditsTheIntroduction() {
        String phone = newPlanner("自己");
        FPSelfActivity self = ownPage(phone);
        Spanned desc = (Spanned) ((TextView) view(self, R.id.act_fp_info_desc_tv)).getText();
        assertTrue(desc.toString().startsWith("暂无简介\t"));
        // The edit mark is an ImageSpan whose source is the string form of the ic_edit_intro
        // resource id.
        ImageSpan[] mark = desc.getSpans(0, desc.length(), ImageSpan.class);
        assertEquals(String.valueOf(R.drawable.ic_edit_intro), mark[0].getSource());
        click(self, R.id.act_fp_info_desc_tv);
        View editor = self.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        TextView input = editor.findViewById(R.id.frag_fi_edit_et);
        // The editor is prefilled with the current text, even when that text is only the
        // placeholder.
        assertEquals("暂无简介", input.getText().toString());
        input.setText("");
        // The counter reads the current length over the 50-character limit: an empty input gives
        // "0/50".
        assertEquals("0/50", ((TextView) editor.findViewById(R.id.frag_fi_count_tv)).getText().toString());
        editor.findViewById(R.id.frag_fi_save_tv).performClick();
        waitForToast("简介不能为空");
        input.setText("专注养老规划");
        editor.findViewById(R.id.frag_fi_save_tv).performClick();
        waitForToast("修改成功");
        // A successful save writes the text into the backend profile's "des" field.
        assertEquals("专注养老规划", backend.user(phone).p.get("des").getAsString());
        waitFor(() -> text(self, R.id.act_fp_info_desc_tv).startsWith("专注养老规划\t"));
        // After success the editor fragment is removed from android.R.id.content.
        assertTrue(self.getSupportFragmentManager().findFragmentById(android.R.id.content) == null);
    }

    @Test
    public void ownPageBackgroundIsPickedUploadedAndSet() throws Exception {
        // A 90 by 60 PNG is written to the public pictures folder so the image picker has one
        // image to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "bg.png"))) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String phone = newPlanner("换背景");
        FPSelfActivity self = ownPage(phone);
        click(self, R.id.iv_new);
        // Tapping the background starts the picker for a result; the intent is kept so the result
        // can be delivered for it later.
        Intent pick = shadowOf(self).getNextStartedActivityForResult().intent;
        // The picker is built separately from that intent, since Robolectric does not launch
        // started activities by itself.
        ImgSelActivity picker = Robolectric.buildActivity(ImgSelActivity.class, pick).setup().get();
        // The content view's first child is the picker's screen, and that screen's child 1 is
        // taken as the image grid.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) screen.getChildAt(1)).performItemClick(null, 1, 1); // 0 is the camera
        // Picking an image must finish the picker with a result.
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the own page by hand, which triggers the upload.
        shadowOf(self).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is done once the backend's "img" field points into the upload folder; the
        // background then has to load that image.
        waitFor(() -> backend.user(phone).p.get("img").getAsString().startsWith("http://app.example/upload/"));
        waitFor(() -> loaded(view(self, R.id.iv_new)));
    }

    /** From the main screen: the message tab's "+" opens the directory. */
    private static FPTabActivity directory(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.act_main_tab_message_tv);
        // The directory opens from the message tab's add button and only after that tab is
        // showing, hence the two clicks in order.
        click(main, R.id.frag_message_add_tv);
        return waitForNext(FPTabActivity.class);
    }

    private static View page(FPTabActivity tab, int position) {
        ViewPager pager = view(tab, R.id.frag_fp_tab_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static FPInfoActivity openPlanner(View list, int row) {
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.frag_follow_rcv)).getChildAt(row))
                .findViewById(R.id.item_fp_rank_detail_ll).performClick();
        FPInfoActivity info = waitForNext(FPInfoActivity.class);
        // A non-empty name shows that the profile has arrived; settled then waits for the rest of
        // the page to finish.
        waitFor(() -> !text(info, R.id.act_fp_info_name_tv).isEmpty());
        return settled(info);
    }

    /** From the main screen: the member tab's planner entry. */
    private static FPSelfActivity ownPage(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.act_main_tab_member_tv);
        // The planner entry is tapped only after the member tab shows the user's name, that is,
        // after that tab's profile has loaded.
        waitFor(() -> text(main, R.id.frag_member_user_name_tv).length() > 0);
        click(main, R.id.frag_member_to_be_lcs_ll);
        FPSelfActivity self = waitForNext(FPSelfActivity.class);
        // The own page is ready once the description becomes a Spanned, which is when the edit
        // mark has been attached.
        waitFor(() -> ((TextView) view(self, R.id.act_fp_info_desc_tv)).getText() instanceof Spanned);
        return self;
    }

    private static String newPlanner(String name) {
        String phone = newUser(name);
        // The "afp" role makes the backend treat this fresh user as a planner.
        backend.user(phone).roles.add("afp");
        return phone;
    }

    private static String date(long millis) {
        // The default locale and time zone are used, so expected dates match what the app displays
        // under the same JVM settings.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }
}
