/*
 * Drives the article detail screen end to end: each test logs in through the shared base class,
 * walks from the main screen into the planners' area, taps an article row and waits for the detail
 * screen to settle before asserting on its views. The planners screen opened on the way is kept in
 * a field, because reopening an article and checking the followed-articles list both go through
 * it. settled() only returns once OkHttp has had no running calls for a long run of consecutive
 * checks, so assertions do not race answers still on their way from the backend.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.api.Api;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

/** Reading an article opened from the planners' area: its body, praise, follow and share. */
public class ArticleDetailActivityTest extends AppTestBase {

    /**
     * Set by openArticle on every call; reopen starts the detail screen from it and the follow
     * test reads its followed list, so both need openArticle to have run first in the same test.
     */
    private FPActivity planners;

    @Test
    public void showsArticleWithItsBody() {
        ArticleDetailActivity a = openArticle(newUser("读者"), "2024年家庭资产配置思路");
        assertEquals("王理财", text(a, R.id.frag_ad_author_name_tv));
        // The expected date is built from the same timestamp with the JVM's default zone rather
        // than written out, so the check does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1704067200000L)), text(a, R.id.frag_ad_date_tv));
        assertEquals("以上观点仅供参考", text(a, R.id.frag_ad_end_tv));
        LinearLayout body = view(a, R.id.frag_article_detail_content_ll);
        // h1 (bar and title), p, img and its caption, br, h2, span
        assertEquals(7, body.getChildCount());
        // substring(1) skips the one leading character that the bar part of the heading row adds
        // to the joined texts, leaving only the title.
        assertEquals("资产配置的三个层次|", texts(body.getChildAt(0)).substring(1));
        assertEquals("先留足应急资金，再考虑保障，最后才是投资。|", texts(body.getChildAt(1)));
        assertEquals("家庭资产配置示意图|", texts(body.getChildAt(3)));
        // The br element becomes a row without text, so only the separator is left in its joined
        // texts.
        assertEquals("|", texts(body.getChildAt(4)));
        assertEquals("应急资金留多少|", texts(body.getChildAt(5)));
        assertEquals("一般为3到6个月的生活支出。|", texts(body.getChildAt(6)));
        // The img row is the third child; the wait below needs both this picture and the author's
        // avatar to have arrived through the image loader.
        ImageView image = (ImageView) body.getChildAt(2);
        waitFor(() -> image.getDrawable() != null && loaded(view(a, R.id.frag_ad_author_avatar_iv)));
    }

    @Test
    public void praiseAndUnpraiseChangeTheCount() {
        ArticleDetailActivity a = openArticle(newUser("点赞"), "重疾险怎么选");
        // The starting count is read rather than assumed, so the check holds whatever count the
        // backend starts with; each reopen must show the changed count, proving the backend kept
        // it and not just the old screen.
        int count = Integer.parseInt(text(a, R.id.frag_ad_praise_count_tv));
        click(a, R.id.frag_ad_praise_icon);
        waitFor(() -> text(a, R.id.frag_ad_praise_count_tv).equals(String.valueOf(count + 1)));
        ArticleDetailActivity again = reopen(a);
        assertEquals(String.valueOf(count + 1), text(again, R.id.frag_ad_praise_count_tv));
        click(again, R.id.frag_ad_praise_icon);
        waitFor(() -> text(again, R.id.frag_ad_praise_count_tv).equals(String.valueOf(count)));
        assertEquals(String.valueOf(count), text(reopen(again), R.id.frag_ad_praise_count_tv));
    }

    @Test
    public void followAndUnfollowTheAuthorRefreshFollowedArticles() {
        ArticleDetailActivity a = openArticle(newUser("关注者"), "重疾险怎么选");
        // Looked up once and held across the clicks, so the same list view must update in place
        // after each follow change.
        View followed = view(planners, R.id.frag_follow_rcv);
        assertEquals("", texts(followed));
        click(a, R.id.frag_ad_attention_tv1);
        // Following from the first button must relabel both buttons.
        waitFor(() -> "已关注".equals(text(a, R.id.frag_ad_attention_tv1)) && "已关注".equals(text(a, R.id.frag_ad_attention_tv2)));
        // After following, the followed list shows the author's articles, by their titles, and not
        // the author's name.
        waitFor(() -> texts(followed).contains("养老规划从何时开始") && texts(followed).contains("重疾险怎么选"));
        assertFalse(texts(followed).contains("王理财"));
        // Unfollowing from the second button must also reset both labels, and the followed list
        // must empty again.
        click(a, R.id.frag_ad_attention_tv2);
        waitFor(() -> "+关注".equals(text(a, R.id.frag_ad_attention_tv1)) && "关注".equals(text(a, R.id.frag_ad_attention_tv2)));
        waitFor(() -> texts(followed).isEmpty());
    }

    @Test
    public void ownArticleHasNoFollowButtons() {
        // The fixed phone logs in as the article's own author, so neither follow button is
        // offered.
        ArticleDetailActivity a = openArticle("13900000002", "重疾险怎么选");
        assertEquals(View.GONE, view(a, R.id.frag_ad_attention_tv1).getVisibility());
        assertEquals(View.GONE, view(a, R.id.frag_ad_attention_tv2).getVisibility());
    }

    @Test
    public void shareAndCopyLink() {
        ArticleDetailActivity a = openArticle(newUser("分享"), "2024年家庭资产配置思路");
        // The shared link and the copied link must both be the backend's share page for a1, the id
        // of the opened article.
        String link = backend.baseUrl() + "share/text.html?id=a1";
        click(a, R.id.frag_ad_share_tv);
        // Tapping share only opens the panel; picking a platform hides it and hands title and link
        // to the share kit, read back through OnekeyShare.lastShared.
        assertEquals(View.VISIBLE, view(a, R.id.frag_ad_share_rl).getVisibility());
        click(a, R.id.frag_ad_wx_ll);
        assertEquals(View.GONE, view(a, R.id.frag_ad_share_rl).getVisibility());
        assertEquals(Wechat.NAME, OnekeyShare.lastShared.platform);
        assertEquals("2024年家庭资产配置思路", OnekeyShare.lastShared.title);
        assertEquals(link, OnekeyShare.lastShared.url);
        // The panel is opened again because picking a platform closed it.
        click(a, R.id.frag_ad_share_tv);
        click(a, R.id.frag_ad_link_ll);
        waitForToast("已复制到粘贴板");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, cm.getText().toString());
    }

    @Test
    public void shareAndCopyWaitForTheArticle() {
        // Opens the screen directly with the id "none" instead of from a list row; once it settles
        // without an article, every share option must do nothing.
        ArticleDetailActivity.startAction(loginAs(newUser("早分享"), "123456"), "none");
        ArticleDetailActivity a = settled(waitForNext(ArticleDetailActivity.class));
        // Captured before the clicks so assertSame can show that no share replaced it.
        OnekeyShare shared = OnekeyShare.lastShared;
        click(a, R.id.frag_ad_share_tv);
        click(a, R.id.frag_ad_wx_ll);
        click(a, R.id.frag_ad_link_ll);
        click(a, R.id.frag_ad_share_qq_ll);
        assertSame(shared, OnekeyShare.lastShared);
        assertNotEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    /** From the main screen: the planners' area, then the article's row in "all articles". */
    private ArticleDetailActivity openArticle(String phone, String title) {
        // A fresh login lands on the main screen, where R.id.LCSZQ opens the planners' area.
        click(loginAs(phone, "123456"), R.id.LCSZQ);
        planners = waitForNext(FPActivity.class);
        // The wait covers both the list being inflated and its rows having loaded; the row is
        // looked up again afterwards because the first lookup only lived inside the lambda.
        waitFor(() -> planners.findViewById(R.id.frag_commned_rcv2) != null
                && row(view(planners, R.id.frag_commned_rcv2), title) != null);
        row(view(planners, R.id.frag_commned_rcv2), title).performClick();
        return settled(waitForNext(ArticleDetailActivity.class));
    }

    private ArticleDetailActivity reopen(ArticleDetailActivity a) {
        // The old screen is finished and a new one is started from the planners screen with the
        // same "id" extra, so what it shows is fetched again from the backend.
        a.finish();
        ArticleDetailActivity.startAction(planners, a.getIntent().getStringExtra("id"));
        return settled(waitForNext(ArticleDetailActivity.class));
    }

    /** The screen once every answer it asked for (detail, share link, follow state) has arrived. */
    static <T> T settled(T screen) {
        // A one-element array lets the lambda keep its counter between polls.
        int[] calm = {0};
        // Each idle check adds one and any running call resets the counter to zero, so the screen
        // counts as settled after 26 idle checks in a row; for example idle, idle, busy, then 26
        // idle checks.
        waitFor(() -> (Api.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? ++calm[0] : (calm[0] = 0)) > 25);
        return screen;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Glide has shown a loaded picture (not the colour placeholder nor a resource bitmap). */
    static boolean loaded(ImageView v) {
        // A null drawable means nothing has been set on the view yet.
        return v.getDrawable() != null && !(v.getDrawable() instanceof ColorDrawable) && !(v.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Depth-first search with children in order: it returns the first article row whose joined
     * texts contain the title, or null when the tree has none; a matching row's own children are
     * not searched.
     */
    private static View row(View v, String text) {
        if (v.getId() == R.id.item_article_root_ll && texts(v).contains(text)) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
