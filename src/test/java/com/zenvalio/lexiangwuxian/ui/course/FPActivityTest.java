/*
 * Robolectric tests for the planners' screen that a fresh user reaches from the main screen's
 * R.id.LCSZQ entry. Each test calls open(), which logs in a new user, taps that entry and waits
 * until all four lists on the recommended page show seeded backend articles. The tests then check
 * the tab titles, the recommended page's lists and banner, the floating "+" menu, the followed and
 * column tabs, and recreation of the activity. openMenu, started, pageView and find are view and
 * intent helpers. started consumes the application's queue of started activities, so the order of
 * the checks that use it matters.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.youth.banner.Banner;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.chat.fragment.ChatListFragment;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The planners' area from the home tab: its tabs, the recommended page, followed and column articles. */
public class FPActivityTest extends AppTestBase {

    @Test
    public void tabsAreFollowedRecommendedAndTheBackendColumns() {
        // A new user per test means the followed tab starts with nobody followed.
        FPActivity fp = open();
        assertEquals("关注|推荐|理财观点|保险规划|家庭账本|", texts(view(fp, R.id.act_fp_tablayout)));
        // Item 1 is the second tab, so the pager opens on the recommended page rather than on the
        // followed tab at index 0.
        assertEquals(1, ((ViewPager) view(fp, R.id.act_fp_viewpager)).getCurrentItem());
    }

    @Test
    public void recommendedShowsBannerListsAndTopPlanners() {
        FPActivity fp = open();
        // In this list each row reads the title, then the column name joined to the author by a
        // middle dot.
        assertTrue(texts(view(fp, R.id.frag_commned_rcv)).startsWith("重疾险怎么选|保险规划·李规划|"));
        assertTrue(texts(view(fp, R.id.frag_commned_rcv)).contains("2024年家庭资产配置思路|理财观点·王理财|"));
        RecyclerView rank = view(fp, R.id.frag_commend_rank_rcv);
        // The rank list begins with the two seeded planners in this order, each ending in the
        // consult label, and it may hold at most three rows.
        assertTrue(texts(rank).startsWith("|王理财|咨询||李规划|咨询|") && rank.getAdapter().getItemCount() <= 3);
        // The deep-reading list must hold exactly these two titles in this order.
        assertEquals("重疾险怎么选|记账一年，我发现了什么|", texts(view(fp, R.id.frag_commend_deepth_rcv)));
        String all = texts(view(fp, R.id.frag_commned_rcv2));
        // The full list must put the retirement article before the critical-illness one, and the
        // bookkeeping article before the allocation one; the whole text is the failure message.
        assertTrue(all, all.indexOf("养老规划从何时开始") < all.indexOf("重疾险怎么选")
                && all.indexOf("记账一年") < all.indexOf("2024年家庭资产配置思路"));
        Banner banner = view(fp, R.id.frag_commend_banner);
        // The banner's first child is taken as its ViewPager; its two pages are the two banner
        // articles.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(texts(banner).startsWith("2024年家庭资产配置思路|"));
        // Tapping the first page opens the article detail screen with that article's id in the
        // "id" extra.
        pages.getChildAt(0).performClick();
        assertEquals("a1", waitForNext(ArticleDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void floatingMenuOpensChatListPlannersAndFollowed() {
        FPActivity fp = open();
        // The mask is looked up once so that the same view is checked before the menu opens and
        // after it is dismissed.
        View mask = view(fp, R.id.frag_commend_mask_tv);
        openMenu(fp);
        assertEquals(View.VISIBLE, mask.getVisibility());
        mask.performClick();
        assertEquals(View.GONE, mask.getVisibility());
        // The menu is reopened before each sub button because a tap on a sub button is not
        // expected to leave it open; button 1 starts FPTabActivity at index 0 and button 2 at
        // index 1.
        openMenu(fp).get(1).performClick();
        assertEquals(0, started(FPTabActivity.class).getIntExtra("index", -1));
        openMenu(fp).get(2).performClick();
        assertEquals(1, started(FPTabActivity.class).getIntExtra("index", -1));
        openMenu(fp).get(0).performClick();
        // The consult button starts no activity; it puts ChatListFragment into act_fp_root_layout,
        // so the test polls the fragment manager.
        waitFor(() -> fp.getSupportFragmentManager().findFragmentById(R.id.act_fp_root_layout) instanceof ChatListFragment);
    }

    /** Taps "+" once its last animation is over; answers the sub buttons: consult, planners, followed. */
    private static List<SubActionButton> openMenu(FPActivity fp) {
        View root = fp.getWindow().getDecorView();
        // The first idle lets a previous open or close animation finish before the tap; the second
        // lets the menu spread out so its sub buttons can be found under the decor view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first FloatingActionButton in depth-first order is taken as the "+" button.
        find(root, FloatingActionButton.class, new ArrayList<>()).get(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Sub buttons come back in depth-first view order, and callers index them as consult,
        // planners, followed.
        return find(root, SubActionButton.class, new ArrayList<>());
    }

    /** The next started activity of this type (the main screen may start its daily image meanwhile). */
    private static Intent started(Class<?> type) {
        Intent i;
        do {
            // Each call removes an intent from the queue, so intents of other types skipped here
            // cannot be checked later.
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !i.getComponent().getClassName().equals(type.getName()));
        // A null here means the queue ran dry before an intent of the wanted type appeared.
        assertTrue("no " + type.getSimpleName() + " started", i != null);
        return i;
    }

    @Test
    public void followedTabIsEmptyForNewUserAndColumnTabListsItsArticles() {
        FPActivity fp = open();
        // The TabLayout's first child is the strip that holds one view per tab: child 0 is the
        // followed tab and child 2 is the first backend column.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(fp, R.id.act_fp_tablayout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        waitFor(() -> view(fp, R.id.frag_attend_empty_tv).getVisibility() == View.VISIBLE);
        tabs.getChildAt(2).performClick();
        // The page's view is read once; its text is polled until the column's articles arrive.
        View column = pageView(fp, 2);
        waitFor(() -> texts(column).contains("养老规划从何时开始"));
        assertTrue(texts(column), texts(column).startsWith("养老规划从何时开始|李规划|"));
        assertTrue(texts(column).contains("2024年家庭资产配置思路|王理财|"));
        // A column tab must list only its own column's articles, so titles from the other columns
        // must be absent.
        assertTrue(!texts(column).contains("重疾险怎么选") && !texts(column).contains("记账一年"));
    }

    @Test
    public void recreatedColumnTabKeepsItsColumn() {
        click(loginAs(newUser("旋转"), "123456"), R.id.LCSZQ);
        // The planner screen is started through the application, so the test waits for the intent
        // and then builds FPActivity itself, which gives it a controller that can recreate the
        // activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<FPActivity> c = Robolectric.buildActivity(FPActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        String tag = "android:switcher:" + R.id.act_fp_viewpager + ":2"; // FragmentPagerAdapter's name for page 2
        // Waiting until page 2's fragment exists means recreate() must restore that fragment from
        // saved state.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
        c.recreate();
        // After recreation the restored fragment may have no view yet, so the null check comes
        // before the text is read.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && texts(c.get().getSupportFragmentManager().findFragmentByTag(tag).getView()).contains("养老规划从何时开始"));
        // The restored page must still show its column's articles, not the recommended page's
        // content.
        assertFalse(texts(c.get().getSupportFragmentManager().findFragmentByTag(tag).getView()).contains("重疾险怎么选"));
    }

    private static View pageView(FPActivity fp, int position) {
        ViewPager pager = view(fp, R.id.act_fp_viewpager);
        // The fragment is fetched through the adapter's getItem rather than by tag; its view stays
        // null until that fragment has been laid out.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static FPActivity open() {
        click(loginAs(newUser("理财迷"), "123456"), R.id.LCSZQ);
        FPActivity fp = waitForNext(FPActivity.class);
        // findViewById is checked first because the recommended page's views belong to a fragment
        // that may not be attached yet; each list must then show one known seeded title.
        waitFor(() -> fp.findViewById(R.id.frag_commned_rcv2) != null
                && texts(view(fp, R.id.frag_commned_rcv2)).contains("养老规划从何时开始")
                && texts(view(fp, R.id.frag_commend_rank_rcv)).contains("李规划")
                && texts(view(fp, R.id.frag_commend_deepth_rcv)).contains("记账一年")
                && texts(view(fp, R.id.frag_commned_rcv)).contains("重疾险怎么选"));
        return fp;
    }

    private static <T> List<T> find(View v, Class<T> type, List<T> out) {
        // This is a pre-order walk: a matching view is added before its children, and every match
        // goes into the same out list, which is also returned.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }
}
