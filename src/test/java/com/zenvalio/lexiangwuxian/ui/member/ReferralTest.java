/*
 * Robolectric tests of the member tab's referral features: the invitation page and its WeChat
 * shares, the share refusal when the backend rejects the session, and the referred-users screen,
 * whose two pager tabs split VIP from registered referrals. Each test signs up a fresh user, opens
 * the member tab and drives it by view id, polling with waitFor for asynchronous loads. Shares are
 * checked only through the static OnekeyShare.lastShared, so it is reset to null before each click
 * that should fill it.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.activity.MemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReferralTest extends MemberTestBase {

    @Test
    public void invitationSharesThePromotionUrl() throws Exception {
        String phone = newUser("邀请人");
        referred(phone, "小明", 10);
        MainActivity main = memberTab(phone);
        click(main, R.id.frag_member_invitation_ll);
        assertEquals("邀请人", text(main, R.id.frag_invitation_username_tv));
        waitFor(() -> texts(view(main, R.id.frag_invitation_rl)).contains("小明"));
        OnekeyShare.lastShared = null;
        // The click is repeated inside the poll because a click made before the promotion link has
        // loaded shares nothing (see noUrlNoShare). waitFor retries until a share with the
        // expected title is recorded.
        waitFor(() -> {
            click(main, R.id.wx_share_ll);
            return OnekeyShare.lastShared != null && "邀请好友一起学理财".equals(OnekeyShare.lastShared.title);
        });
        OnekeyShare shared = OnekeyShare.lastShared;
        assertEquals("Wechat", shared.platform);
        // The link must end in ref= followed by the inviter's phone. Passing the URL as the
        // message prints it if the check fails.
        assertTrue(shared.url, shared.url.endsWith("ref=" + phone));
        assertEquals("注册即可领取免费课程，快来加入乐享无限吧！", shared.text);
        // No polling here, because the first share already proved the link has loaded.
        click(main, R.id.wx_moments_share_ll);
        assertEquals("WechatMoments", OnekeyShare.lastShared.platform);
    }

    @Test
    public void noUrlNoShare() {
        String phone = newUser("失效");
        MainActivity main = memberTab(phone);
        backend.loginToken(phone); // signed in elsewhere: this session's calls now fail
        click(main, R.id.frag_member_invitation_ll);
        // This reset comes after the page opens so that an earlier share in the run cannot satisfy
        // the final null check.
        OnekeyShare.lastShared = null;
        click(main, R.id.wx_share_ll);
        waitForToast("获取分享链接失败，请稍后再试");
        assertEquals(null, OnekeyShare.lastShared);
    }

    @Test
    public void referredUsersOpenOnTheAskedTab() throws Exception {
        String phone = newUser("推荐人");
        referred(phone, "基础甲", 20);
        String vip = referred(phone, "星级乙", 21);
        // Sets the second referral's VIP end 30 days ahead (86400000 ms × 30 = 2592000000 ms).
        // That moves one of the two referrals into the paying count, giving the 1 and 1 awaited
        // below.
        backend.user(vip).p.addProperty("vipEndTime", System.currentTimeMillis() + 86400000L * 30);
        MainActivity main = memberTab(phone);
        waitFor(() -> text(main, R.id.frag_member_paying_count_tv).equals("1")
                && text(main, R.id.frag_member_free_count_tv).equals("1"));
        click(main, R.id.frag_member_free_ll);
        // getNextStartedActivity returns the intent the free-entry click sent, so MemberActivity
        // is built with its extras, which pick tab 1. The controller is kept so the activity can
        // be recreated.
        ActivityController<MemberActivity> controller = Robolectric.buildActivity(MemberActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MemberActivity members = controller.get();
        assertEquals(1, ((ViewPager) view(members, R.id.act_member_viewpager)).getCurrentItem());
        waitFor(() -> texts(page(members, 1)).contains("基础甲|注册时间："));
        waitFor(() -> texts(page(members, 0)).contains("星级乙|VIP到期时间："));
        // Proves the tabs hold filtered lists rather than one shared list.
        assertTrue(!texts(page(members, 0)).contains("基础甲"));

        // Rotated: the system rebuilds the tabs' fragments, which keep their types.
        MemberActivity rotated = controller.recreate().get();
        // page() finds the restored fragments by the same pager tags, so the split must survive
        // the rebuild.
        waitFor(() -> texts(page(rotated, 1)).contains("基础甲|注册时间："));
        waitFor(() -> texts(page(rotated, 0)).contains("星级乙|VIP到期时间："));
        assertTrue(!texts(page(rotated, 0)).contains("基础甲"));
    }

    @Test
    public void emptyTabsShowTheirPictures() {
        MainActivity main = memberTab(newUser("无推荐"));
        // The paying entry opens tab 0, the counterpart of the free entry opening tab 1 above.
        click(main, R.id.frag_member_paying_ll);
        MemberActivity members = next(MemberActivity.class);
        assertEquals(0, ((ViewPager) view(members, R.id.act_member_viewpager)).getCurrentItem());
        for (int i = 0; i < 2; i++) {
            View empty = page(members, i).findViewById(R.id.empty_tv);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            // The empty picture is the view's background drawable, so a non-null background is the
            // check.
            assertTrue(empty.getBackground() != null);
        }
    }

    /** The pager's page (0 vip, 1 reg), found by the tag FragmentPagerAdapter gives it. */
    private static View page(MemberActivity members, int index) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<index>. If that page's
        // fragment has not been added yet, findFragmentByTag gives null and this throws
        // NullPointerException.
        return members.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.act_member_viewpager + ":" + index).getView();
    }
}
