/*
 * Covers course screens reached from the main screen: free courses, the zone page with paging and
 * sorting, the course detail in its locked and unlocked states, buying with 乐享币, and search with
 * its history. Like the column tests it polls through fragment(), rows() and screen() and runs the
 * main looper after taps. watchCount() reads the backend's counter directly over HTTP, so a test
 * can compare it before and after openings without going through any screen. Balances are seeded
 * in hundredths: 1000 shows as 10.00元 and a 5.0 course leaves 500.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseTypeActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.SearchColumnActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.SearchCourseActivity;
import com.zenvalio.lexiangwuxian.ui.course.fragment.BuyCourseFragment;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Courses: free courses, zones, search, the course detail and buying a course. */
public class CourseTest extends AppTestBase {

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
    /** The shown fragment of that type, once its view is up. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The course's watch count as the backend holds it. */
    private static long watchCount(String id) throws Exception {
        // Proxy.NO_PROXY keeps the request off any system proxy and sends it straight to the test
        // backend.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "course/courseVideoInfo.do")
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The body is a JSON object holding only the course id under _id; the answer's
        // data.watchCount is what gets returned.
        c.getOutputStream().write(("{\"_id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("watchCount").getAsLong();
    }

    private static int rows(Activity a, int id) {
        // Counts adapter items, including rows that are not laid out, unlike the joined texts of
        // the screen.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static void search(Activity s, String text) {
        type(s, R.id.act_search_et, text);
        // After typing, the button that switches between start and cancel must read 搜索 before it
        // is clicked.
        assertEquals("搜索", ((TextView) view(s, R.id.act_search_start_or_cancel_tv)).getText().toString());
        click(s, R.id.act_search_start_or_cancel_tv);
    }

    @Test
    public void freeCoursesOpenUnlocked() {
        MainActivity main = loginAs(newUser("免费"), "123456");
        click(main, R.id.frag_main_view_more_free_course_tv);
        CourseListActivity list = waitForNext(CourseListActivity.class);
        // The test data holds exactly two free courses; a free one opens with no pay overlay and
        // with download offered.
        waitFor(() -> rows(list, R.id.act_free_course_list_rcv) == 2);
        assertTrue(screen(list).contains("|免费体验：理财的意义|为什么要理财|") && screen(list).contains("|免费体验：复利的力量|时间是朋友|"));
        clickText(list.getWindow().getDecorView(), "免费体验：复利的力量");
        CourseDetailActivity d = waitForNext(CourseDetailActivity.class);
        waitFor(() -> screen(d).contains("主讲：王理财"));
        assertEquals(View.GONE, view(d, R.id.act_cd_unpay_rl).getVisibility());
        assertEquals(View.VISIBLE, view(d, R.id.act_cd_download_tv).getVisibility());
    }

    @Test
    public void courseDetailLockedWithRelatedCoursesAndCollect() throws Exception {
        // Read before logging in, because opening the detail adds to it; the later wait expects
        // exactly two more, one for d and one for again.
        long watched = watchCount("c3");
        MainActivity main = loginAs(newUser("课程"), "123456");
        waitFor(() -> screen(main).contains("如何挑选指数基金"));
        clickText(main.getWindow().getDecorView(), "如何挑选指数基金"); // a 猜你喜欢 row
        CourseDetailActivity d = waitForNext(CourseDetailActivity.class);
        waitFor(() -> rows(d, R.id.act_cd_course_rcv) == 3);
        waitFor(() -> screen(d).contains("|主讲：李规划|时长：5分0秒|") && screen(d).contains("|费率、跟踪误差与规模|"));
        String s = screen(d);
        // The related list includes 第一课：学会记账 but not 养老金该怎么准备.
        assertTrue(s, s.contains("|第一课：学会记账|") && !s.contains("养老金该怎么准备"));
        assertEquals("http://media.example/video/c3.mp4", ((JZVideoPlayerStandard) view(d, R.id.videoplayer)).getCurrentUrl());
        assertEquals(View.VISIBLE, view(d, R.id.act_cd_unpay_rl).getVisibility());
        // A locked course ends with the VIP and buy offers, at 12.0 乐享币, and hides download.
        assertTrue(s.endsWith("|开通VIP|购买：12.0乐享币|"));
        assertEquals(View.GONE, view(d, R.id.act_cd_download_tv).getVisibility());

        click(d, R.id.act_cd_collect_tv);
        waitForToast("收藏成功");
        // A second screen built from the same intent shows the collect state the first one stored,
        // so tapping there cancels it.
        CourseDetailActivity again = Robolectric.buildActivity(CourseDetailActivity.class, d.getIntent()).setup().get();
        waitFor(() -> screen(again).contains("主讲：李规划"));
        click(again, R.id.act_cd_collect_tv);
        waitForToast("已取消收藏");

        waitFor(() -> watchCount("c3") == watched + 2); // once per opening
        // MainEvent 1001 makes the still-open first screen reload, so its label catches up with
        // both recorded views.
        EventBus.getDefault().post(new MainEvent(1001));
        waitFor(() -> ((TextView) view(d, R.id.act_cd_watch_count_tv)).getText().toString().equals(watched + 2 + ""));
    }

    @Test
    public void buyCourseUnlocksIt() {
        // The user holds 1000 hundredths, shown as 10.00元, and the course costs 5.0, so success
        // leaves 1000 − 500 = 500.
        String phone = newUser("买课");
        backend.user(phone).payPass = "123456";
        backend.grantLxb(phone, 1000);
        MainActivity main = loginAs(phone, "123456");
        waitFor(() -> screen(main).contains("第一课：学会记账"));
        clickText(main.getWindow().getDecorView(), "第一课：学会记账");
        CourseDetailActivity d = waitForNext(CourseDetailActivity.class);
        waitFor(() -> screen(d).endsWith("购买：5.0乐享币|"));
        click(d, R.id.act_cd_to_pay_tv);
        BuyCourseFragment buy = fragment(d, BuyCourseFragment.class);
        waitFor(() -> text(buy, R.id.frag_bc_lxb_tv).equals("10.00元"));
        assertEquals("购买课程", text(buy, R.id.frag_bc_main_title_tv));
        tap(buy, R.id.frag_bc_pay_btn);
        TextView payPass = buy.getView().findViewById(R.id.frag_bc_input_paypass_et);
        backend.user(phone).lxb = 100; // spent on another device meanwhile: the backend refuses
        payPass.setText("123456");
        waitForToast("乐享币不足");
        // The refusal clears the field and leaves the balance at the 100 the backend holds.
        assertEquals("", payPass.getText().toString());
        assertEquals(100, backend.user(phone).lxb);
        // Restoring the balance lets the same password go through on the next entry.
        backend.user(phone).lxb = 1000;
        payPass.setText("123456");
        waitForToast("支付成功");
        waitFor(() -> view(d, R.id.act_cd_unpay_rl).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(d, R.id.act_cd_download_tv).getVisibility());
        assertEquals(500, backend.user(phone).lxb);
        // The purchase history, reached through the member tab and the wallet, must list the
        // record with today's date followed by a space.
        click(main, R.id.act_main_tab_member_tv);
        click(main, R.id.frag_member_wallet_ll);
        click(main, R.id.frag_recharge_purchase_history_tv);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()); // the record's date is the purchase's
        waitFor(() -> texts(view(main, R.id.frag_ph_course_ll)).contains("|" + today + " "));
    }

    @Test
    public void zonePagesAndSorts() {
        MainActivity main = loginAs(newUser("专区"), "123456");
        click(main, R.id.SCRD);
        CourseTypeActivity t = waitForNext(CourseTypeActivity.class);
        // The zone's course list is the first child of this layout rather than a view with its own
        // id.
        RecyclerView courses = (RecyclerView) ((ViewGroup) view(t, R.id.act_ct_course_ll)).getChildAt(0);
        waitFor(() -> courses.getAdapter().getItemCount() == 16); // 15, then one more on load-more
        waitFor(() -> screen(t).startsWith("返回|市场热点|搜索|课程专栏推荐|购买|本周市场热点|每周更新|9.90 乐享币|"));
        String s = screen(t);
        // Newest first by default: the recap item above issue 15, and issue 15 above issue 1.
        assertTrue(s.indexOf("本周热点回顾") < s.indexOf("市场周报第15期") && s.indexOf("第15期") < s.indexOf("市场周报第1期|"));
        // Opens the order choices and picks heat; the list must still hold 16 items and now puts
        // issue 1 before 2 and 14 before 15.
        click(t, R.id.order_rl1);
        click(t, R.id.rbtn_heat1);
        waitFor(() -> screen(t).contains("|课程热度|") && courses.getAdapter().getItemCount() == 16
                && screen(t).indexOf("市场周报第1期|") < screen(t).indexOf("市场周报第2期|")
                && screen(t).indexOf("市场周报第14期") < screen(t).indexOf("市场周报第15期"));
        click(t, R.id.search_rl);
        waitForNext(SearchCourseActivity.class);
    }

    @Test
    public void searchKeepsHistory() {
        MainActivity main = loginAs(newUser("搜索"), "123456");
        click(main, R.id.frag_main_to_course_column_tv);
        click(waitForNext(ColumnListActivity.class), R.id.act_column_search_ll);
        SearchColumnActivity s = waitForNext(SearchColumnActivity.class);
        // Three searches leave three history entries, newest first; a search with no hits shows
        // the empty view and drops the earlier results.
        search(s, "基金");
        waitFor(() -> screen(s).contains("|基金定投实战|"));
        search(s, "养老");
        waitFor(() -> screen(s).contains("|专家点评：养老规划|"));
        search(s, "没有的");
        waitFor(() -> view(s, R.id.empty_tv).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(s, R.id.act_search_course_rcv));
        assertFalse(screen(s).contains("专家点评"));

        click(s, R.id.act_search_et);
        // Focusing the field shows only the two newest entries with a 全部搜索记录 toggle; that toggle
        // then shows all three with 清空搜索记录.
        assertTrue(screen(s).endsWith("|搜索记录|删除|没有的|删除|养老|全部搜索记录|"));
        click(s, R.id.act_search_all_or_clear_tv);
        assertTrue(screen(s).endsWith("|删除|没有的|删除|养老|删除|基金|清空搜索记录|"));
        // The click is kept inside the 养老 entry's parent, so the 删除 tapped belongs to that entry.
        clickText((View) find(s.getWindow().getDecorView(), "养老").getParent(), "删除"); // MainEvent 1007
        assertTrue(screen(s).endsWith("|删除|没有的|删除|基金|"));
        search(s, "定投");
        click(s, R.id.act_search_et);
        click(s, R.id.act_search_all_or_clear_tv);
        // Clearing asks first; the positive button empties the history, and with nothing left the
        // record view is hidden.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(s, R.id.act_search_et);
        assertEquals(View.GONE, view(s, R.id.act_search_record_scv).getVisibility());

        click(main, R.id.frag_main_view_more_free_course_tv);
        click(waitForNext(CourseListActivity.class), R.id.search_layout);
        SearchCourseActivity c = waitForNext(SearchCourseActivity.class);
        // The search opened from the free list only covers free courses, so 理财 finds two and not
        // 第一课：学会记账.
        search(c, "理财");
        waitFor(() -> rows(c, R.id.act_search_course_rcv) > 0);
        assertEquals(2, rows(c, R.id.act_search_course_rcv)); // only the free ones, not 第一课
        assertTrue(screen(c).contains("|免费体验：理财的意义|") && screen(c).contains("|免费体验：复利的力量|"));
        search(c, "没有的");
        waitFor(() -> view(c, R.id.empty_tv).getVisibility() == View.VISIBLE);
        assertFalse(screen(c).contains("免费体验"));
    }
}
