/*
 * Drives the logged-in main screen under Robolectric against the `backend` from AppTestBase, with
 * one test for each behaviour of the home, my-course, messages and member tabs. Each test seeds a
 * user on the backend and logs in through loginAs. It then polls with waitFor until the
 * asynchronously loaded text or state appears, and clicks entries, checking through assertStarted
 * which activity was launched or which fragment now sits in the main container. State that the app
 * would only make elsewhere, such as collections, purchases and chats, is written to the backend
 * over HTTP by api and buy. Seeding before login decides what the first load shows; seeding after
 * it needs a refresh.
 */
package com.zenvalio.lexiangwuxian.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.Message;
import com.zenvalio.lexiangwuxian.greendao.MessageDao;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookMarkerActivity;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseTypeActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPSelfActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.MemberActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.MyDownloadListActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.UserInfoActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.IntegralRankFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.IntegralRecordFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.InvitationFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RechargeFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SettingFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SystemTextFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four tabs of the main screen, each reached from login: what each shows and what its entries
 * open (the insides of the opened screens belong to their own areas).
 */
public class MainTabsTest extends AppTestBase {

    @Test
    public void homeTabShowsBannerListsAndOpensEntries() {
        // newUser returns the phone used as the login name; every user here logs in with the
        // password 123456.
        MainActivity main = loginAs(newUser("首页"), "123456");
        View root = main.getWindow().getDecorView();
        // texts collects the texts under a view into one string, so a contains check on it finds a
        // title anywhere in the window; waitFor keeps polling because the course lists come from
        // the backend asynchronously.
        waitFor(() -> texts(root).contains("免费体验：理财的意义") && texts(root).contains("基金定投实战")
                && texts(root).contains("如何挑选指数基金"));
        // The banner container holds the ViewPager as its first child; the pager has no adapter
        // until the banner data arrives, which is why the wait checks for null before reading the
        // count.
        ViewPager pages = (ViewPager) ((ViewGroup) view(main, R.id.frag_main_banner)).getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // This absence check only means something after the waits above, once all lists have
        // loaded.
        assertFalse(texts(root).contains("专家点评：养老规划")); // only two index columns

        // Every click that should start an activity is followed by assertStarted, which takes the
        // next started intent; a click that starts nothing fails right there instead of shifting
        // every later check by one.
        click(main, R.id.frag_main_bookemarker_rl);
        assertStarted(BookMarkerActivity.class);
        // zones and types are parallel arrays: the three zone entries must open CourseTypeActivity
        // with COURSE_TYPE 1, 2 and 4 in this order, and the default 0 in getIntExtra shows up as
        // a failure when the extra is missing.
        int[] zones = {R.id.LCZL, R.id.SCRD, R.id.ZJDP};
        int[] types = {1, 2, 4};
        for (int i = 0; i < zones.length; i++) {
            click(main, zones[i]);
            assertEquals(types[i], assertStarted(CourseTypeActivity.class).getIntExtra(AppConstant.COURSE_TYPE, 0));
        }
        click(main, R.id.LCSZQ);
        assertStarted(FPActivity.class);
        click(main, R.id.frag_main_view_more_free_course_tv);
        assertStarted(CourseListActivity.class);
        click(main, R.id.frag_main_to_course_column_tv);
        assertStarted(ColumnListActivity.class);
    }

    @Test
    public void guessYouLikeRefreshLeavesOutBoughtCourse() throws Exception {
        String phone = newUser("猜你喜欢");
        MainActivity main = loginAs(phone, "123456");
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("如何挑选指数基金"));
        // The purchase goes to the backend after the home page has already loaded, so the bought
        // course c3 can only disappear through a refresh.
        buy(phone, "purchaseCourseVideoByLxb.do", "c3");
        // Both refresh links are clicked. The guess-you-like list is then expected to show another
        // course and to leave the bought one out, and the free list to show a different free
        // course.
        click(main, R.id.frag_main_free_refresh_tv);
        click(main, R.id.frag_main_guess_you_like_refresh_tv);
        waitFor(() -> texts(root).contains("第二课：强制储蓄"));
        assertFalse(texts(root).contains("如何挑选指数基金"));
        assertTrue(texts(root).contains("免费体验：复利的力量"));
    }

    @Test
    public void myCourseTabListsCollectedAndBought() throws Exception {
        String phone = newUser("我的课程");
        // Collections and purchases are made before login, so the first load of the tab already
        // contains them.
        String token = backend.loginToken(phone);
        // Collects column col4 and course c4 as this user through the API, with actionType yes.
        api(token, "column/updateCollect.do", "{\"_id\":\"col4\",\"actionType\":\"yes\"}");
        api(token, "course/updateCollect.do", "{\"_id\":\"c4\",\"actionType\":\"yes\"}");
        buy(phone, "purchaseCourseColumnByLxb.do", "col3");
        buy(phone, "purchaseCourseVideoByLxb.do", "c7");
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.act_main_tab_course_tv);
        // Going by the waits below, index 0 is the collected page and index 1 the bought page.
        List<Fragment> pages = pagerFragments(main, R.id.frag_my_course_viewpager);
        waitFor(() -> texts(pages.get(0).getView()).contains("专家点评：养老规划")
                && texts(pages.get(0).getView()).contains("本周热点回顾"));
        // The bought page is switched to by its tab label before its list is checked.
        clickText(main.getWindow().getDecorView(), "已购");
        waitFor(() -> texts(pages.get(1).getView()).contains("本周市场热点")
                && texts(pages.get(1).getView()).contains("养老金该怎么准备"));
    }

    @Test
    public void myCourseTabEmptyBackgrounds() {
        // A new user has collected and bought nothing, so each page must show its own empty
        // drawable; emptyBackground returns 0 until the empty view is visible with a background,
        // which keeps waitFor polling.
        MainActivity main = loginAs(newUser("空"), "123456");
        click(main, R.id.act_main_tab_course_tv);
        List<Fragment> pages = pagerFragments(main, R.id.frag_my_course_viewpager);
        waitFor(() -> emptyBackground(pages.get(0)) == R.drawable.bg_collect_empty);
        waitFor(() -> emptyBackground(pages.get(1)) == R.drawable.bg_purchase_empty);
    }

    @Test
    public void myCourseBoughtPageForVipShowsVipBackground() {
        String vip = newUser("会员");
        // vipEndTime set one day (86400000 ms) ahead makes the user a VIP at login, which changes
        // the empty drawable of the bought page only.
        backend.user(vip).p.addProperty("vipEndTime", System.currentTimeMillis() + 86400000L);
        MainActivity main = loginAs(vip, "123456");
        click(main, R.id.act_main_tab_course_tv);
        List<Fragment> vipPages = pagerFragments(main, R.id.frag_my_course_viewpager);
        waitFor(() -> emptyBackground(vipPages.get(1)) == R.drawable.bg_vip_empty);
    }

    @Test
    public void messagesTabShowsChatsAndSystemMessages() throws Exception {
        String phone = newUser("消息");
        // The token of account 13900000001 is used to send the chat. The recipient is addressed as
        // "lx" plus the phone.
        String fpToken = backend.loginToken("13900000001");
        // Chat content goes out as Base64 of its UTF-8 bytes; the tab is expected to show it
        // decoded, since the wait below looks for the plain text.
        String hello = Base64.getEncoder().encodeToString("你好，我是理财师".getBytes(StandardCharsets.UTF_8));
        api(fpToken, "chat/send.do", "{\"toUser\":\"lx" + phone + "\",\"content\":\"" + hello + "\"}");
        MainActivity main = loginAs(phone, "123456");
        TextView badge = view(main, R.id.act_main_unread_tv);
        // Before the messages tab is opened, the badge counts only the one unread chat.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        click(main, R.id.act_main_tab_message_tv);
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("你好，我是理财师"));

        clickText(root, "你好，我是理财师");
        // Opening a chat passes the sender's account, "lx" plus its phone, as AFP_ACCOUNT.
        assertEquals("lx13900000001", assertStarted(ChatActivity.class).getStringExtra(AppConstant.AFP_ACCOUNT));
        // the chat is read; the two system messages the tab fetched stay unread
        waitFor(() -> "2".equals(badge.getText().toString()));

        click(main, R.id.frag_message_add_tv);
        assertStarted(FPTabActivity.class);

        clickText(root, "系统消息");
        waitFor(() -> texts(root).contains("欢迎使用乐享无限"));
        MessageDao dao = AppApplication.getDaoSession().getMessageDao();
        // The system messages are stored in the greenDAO Message table; both are unread before any
        // tap. After one tap, exactly the tapped row has IsRead 1, and m1 is the id the backend
        // gives that message.
        assertEquals(2, dao.queryBuilder().where(MessageDao.Properties.IsRead.eq(0)).count());
        clickText(root, "欢迎使用乐享无限");
        List<Message> read = dao.queryBuilder().where(MessageDao.Properties.IsRead.eq(1)).list();
        assertEquals(1, read.size());
        assertEquals("m1", read.get(0).get_id());
    }

    @Test
    public void memberTabShowsUserDataAndOpensEntries() {
        String phone = newUser("会员中心");
        // integral 35 is expected to show as "35.0", formatted as a decimal.
        backend.user(phone).p.addProperty("integral", 35);
        String referred = newUser("被推荐");
        // A second user who names this one in refAccount is what the free count of 1 reflects.
        backend.user(referred).p.addProperty("refAccount", "lx" + phone);
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.act_main_tab_member_tv);
        waitFor(() -> "会员中心".equals(text(main, R.id.frag_member_user_name_tv))
                && "1".equals(text(main, R.id.frag_member_free_count_tv))
                && "35.0".equals(text(main, R.id.frag_member_promote_integral_tv)));
        // Nothing was bought, so the paying count stays 0; the label row shows its text for a user
        // without the planner role.
        assertEquals("0", text(main, R.id.frag_member_paying_count_tv));
        assertEquals("如何成为理财师？", text(main, R.id.frag_member_is_fp_tv));
        // The sale rank arrives with its own request, so it is waited for separately and only
        // checked to be non-empty.
        waitFor(() -> !text(main, R.id.frag_member_sale_rank_tv).isEmpty());

        click(main, R.id.frag_member_edit_userinfo_rl);
        assertStarted(UserInfoActivity.class);
        click(main, R.id.frag_member_paying_ll);
        // MemberActivity receives an "index" extra that picks its page: 0 from the paying row, 1
        // from the free row; the default -1 exposes a missing extra.
        assertEquals(0, assertStarted(MemberActivity.class).getIntExtra("index", -1));
        click(main, R.id.frag_member_free_ll);
        assertEquals(1, assertStarted(MemberActivity.class).getIntExtra("index", -1));
        click(main, R.id.frag_member_cache_ll);
        assertStarted(MyDownloadListActivity.class);

        // entries and screens are parallel arrays: each entry must put an instance of the matching
        // fragment into act_main_container, visible.
        int[] entries = {R.id.frag_member_setting_tv, R.id.frag_member_to_be_lcs_ll, R.id.frag_member_promote_integral_ll,
                R.id.frag_member_sale_rank_ll, R.id.frag_member_wallet_ll, R.id.frag_member_invitation_ll};
        Class<?>[] screens = {SettingFragment.class, SystemTextFragment.class, IntegralRecordFragment.class,
                IntegralRankFragment.class, RechargeFragment.class, InvitationFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.act_main_container);
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(top) && top.isVisible());
            // Back must pop the fragment rather than finish MainActivity. Idling the main looper
            // lets the pop run before the back stack is checked to be empty, so each entry starts
            // from the same state.
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertFalse(main.isFinishing());
            assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void plannerMemberTabOpensOwnPage() {
        // 13900000002 has the planner role on the backend, so its label row reads differently and
        // opens FPSelfActivity.
        MainActivity main = loginAs("13900000002", "123456");
        click(main, R.id.act_main_tab_member_tv);
        waitFor(() -> "李老师".equals(text(main, R.id.frag_member_user_name_tv)));
        assertEquals("理财师个人主页", text(main, R.id.frag_member_is_fp_tv));
        click(main, R.id.frag_member_to_be_lcs_ll);
        // The own page gets this account, "lx" plus the phone, as AFP_ACCOUNT.
        assertEquals("lx13900000002", assertStarted(FPSelfActivity.class).getStringExtra(AppConstant.AFP_ACCOUNT));
    }

    @Test
    public void memberEntriesOpenBeforeUserDataArrives() {
        String phone = newUser("未加载");
        // The afp role makes the row open FPSelfActivity instead of the text page.
        backend.user(phone).roles.add("afp");
        loginAs(phone, "123456");
        synchronized (backend) { // the backend answers nothing while held: the user data has not come
            // This activity is built while the backend is held, so its user-data requests stay
            // unanswered for the whole block. The rows must still work from the session left by
            // the login above.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main, R.id.act_main_tab_member_tv);
            click(main, R.id.frag_member_to_be_lcs_ll);
            assertEquals("lx" + phone, assertStarted(FPSelfActivity.class).getStringExtra(AppConstant.AFP_ACCOUNT));
            click(main, R.id.frag_member_sale_rank_ll);
            Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.act_main_container);
            assertTrue(top instanceof IntegralRankFragment);
            // The rank page shows the user's own name before any answer arrives, here the name
            // given at registration.
            assertEquals("未加载", ((TextView) top.getView().findViewById(R.id.frag_rank_my_name_tv)).getText().toString());
        }
    }

    // ------------------------------------------------------------------ helpers

    private static Intent assertStarted(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls check the
        // started activities in order. Only the component class name is compared.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }
    /**
     * Asks the adapter for each position from 0 to getCount()-1, so the list order follows the
     * pager's page order.
     */
    private static List<Fragment> pagerFragments(MainActivity main, int pagerId) {
        ViewPager pager = view(main, pagerId);
        List<Fragment> out = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            out.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i));
        }
        return out;
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the empty view's background
     * was created from. It returns 0 when the page has no view, the empty view is missing or not
     * visible, or there is no background. Resource ids are never 0, so a 0 result never matches
     * and waitFor keeps polling.
     */
    private static int emptyBackground(Fragment page) {
        View empty = page.getView() == null ? null : page.getView().findViewById(R.id.empty_tv);
        if (empty == null || empty.getVisibility() != View.VISIBLE || empty.getBackground() == null) return 0;
        return shadowOf(empty.getBackground()).getCreatedFromResId();
    }

    /** Buys as the user does, with LXB and the pay password, through the backend's API. */
    private static void buy(String phone, String call, String id) throws Exception {
        // The pay password and 10000 LXB are set first so the purchase can pass. An existing token
        // is reused because a new loginToken replaces the session, as SplashActivityTest shows
        // with the 999 answer.
        backend.user(phone).payPass = "123456";
        backend.grantLxb(phone, 10000);
        String token = backend.user(phone).token.isEmpty() ? backend.loginToken(phone) : backend.user(phone).token;
        api(token, "purchase/" + call, "{\"_id\":\"" + id + "\",\"payPass\":\"123456\"}");
    }

    private static String api(String token, String path, String json) throws Exception {
        // Posts JSON to the backend with the token in the token-value header, bypassing any proxy.
        // Any answer without "code":0 fails the test with the whole answer as its message;
        // otherwise the answer is returned.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token-value", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":0"));
        return answer;
    }
}
