/*
 * Covers the column screens reached from the main screen: the list, the preview, the detail opened
 * when bought or as a VIP, and the buy, pay-password and VIP panels shown as fragments on the
 * preview. The helpers poll rather than assume timing: fragment() waits until a fragment of the
 * asked type has a view, and set() and tap() run the main looper after acting so listeners, and
 * the requests they start, go ahead before the next check. Balances are seeded through the test
 * backend in hundredths: granting 2500 shows as 25.00元, and paying 19.90 leaves 510.
 */
package com.zenvalio.lexiangwuxian.ui.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.lexiangwuxian.AppTestBase;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnDetailItemActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnListActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnPreviewActivity;
import com.zenvalio.lexiangwuxian.ui.course.fragment.BuyColumnFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.DownloadColumnFragment;
import com.zenvalio.lexiangwuxian.ui.course.fragment.TobeVIPFragment;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RechargeFragment;
import com.zenvalio.lexiangwuxian.ui.member.fragment.SendCodeFragment;
import com.zenvalio.lexiangwuxian.web.Html5Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Columns: the list, the preview, the detail, buying with 乐享币 and joining VIP. */
public class ColumnTest extends AppTestBase {

    private static String screen(Activity a) {
        // Joined texts of the whole window, so assertions can match order and neighbours through
        // the separators.
        return texts(a.getWindow().getDecorView());
    }
    /** The shown fragment of that type, once its view is up. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // A one-element array lets the lambda hand its result out; if several fragments match, the
        // last one in the manager's list wins.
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

    private static void set(Fragment f, int id, String text) {
        ((TextView) f.getView().findViewById(id)).setText(text);
        // Idling the main looper runs whatever the text change posted; in the buy fragment a full
        // six-digit password is submitted without a further tap.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ColumnListActivity columns(MainActivity main) {
        click(main, R.id.frag_main_to_course_column_tv);
        ColumnListActivity list = waitForNext(ColumnListActivity.class);
        // Waiting for a known column title means the list has loaded from the backend before the
        // caller looks at it.
        waitFor(() -> screen(list).contains("专家点评：养老规划"));
        return list;
    }

    private static ColumnPreviewActivity preview(MainActivity main, String title, String shown) {
        clickText(columns(main).getWindow().getDecorView(), title);
        ColumnPreviewActivity p = waitForNext(ColumnPreviewActivity.class);
        // shown is any text proving the preview has loaded in the expected state, such as the buy
        // price or the VIP's entry to all lessons.
        waitFor(() -> screen(p).contains(shown));
        return p;
    }

    @Test
    public void allColumnsShowPriceAndOpenPreview() {
        ColumnListActivity list = columns(loginAs(newUser("专栏"), "123456"));
        // The separators tie each price to its own column title and subtitle.
        assertTrue(screen(list).contains("|家庭理财入门|从零开始学理财|19.90 乐享币|基金定投实战|定投的方法与纪律|29.90 乐享币|"));
        clickText(list.getWindow().getDecorView(), "基金定投实战");
        ColumnPreviewActivity p = waitForNext(ColumnPreviewActivity.class);
        assertEquals("col2", p.getIntent().getStringExtra(AppConstant.COLUMN_ID));
        waitFor(() -> screen(p).contains("手把手教你挑选基金、设置定投计划。"));
    }

    @Test
    public void previewThenBuyColumn() {
        // The user gets a pay password and 2500 hundredths, shown as 25.00元; the column costs
        // 19.90, so the purchase leaves 2500 − 1990 = 510.
        String phone = newUser("买专栏");
        backend.user(phone).payPass = "123456";
        backend.grantLxb(phone, 2500);
        MainActivity main = loginAs(phone, "123456");
        ColumnPreviewActivity p = preview(main, "家庭理财入门", "购买：19.9乐享币");
        waitFor(() -> screen(p).contains("本专栏讲解记账") && screen(p).contains("|第一课：学会记账|")
                && screen(p).contains("|第二课：强制储蓄|"));
        assertTrue(screen(p).indexOf("第二课") < screen(p).indexOf("第一课")); // the latest first
        // Before buying, the purchased entry is hidden; it only turns visible once the preview
        // reloads as bought.
        assertEquals(View.GONE, view(p, R.id.act_course_column_purchase_tv).getVisibility());

        click(p, R.id.act_ccp_to_pay_tv);
        BuyColumnFragment buy = fragment(p, BuyColumnFragment.class);
        waitFor(() -> text(buy, R.id.frag_bc_lxb_tv).equals("25.00元"));
        assertEquals("19.90 乐享币", text(buy, R.id.frag_bc_price_tv));
        tap(buy, R.id.frag_bc_pay_btn);
        set(buy, R.id.frag_bc_input_paypass_et, "111111");
        waitForToast("支付密码错误");
        // A wrong six-digit password is refused and the field is cleared, so the next attempt
        // starts empty.
        assertEquals("", text(buy, R.id.frag_bc_input_paypass_et));
        set(buy, R.id.frag_bc_input_paypass_et, "123456");
        waitForToast("支付成功");
        // MainEvent 1002 reloads the preview as bought
        waitFor(() -> view(p, R.id.act_course_column_purchase_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(p, R.id.act_course_column_unpurchased_ll).getVisibility());
        assertEquals(510, backend.user(phone).lxb);
        // The list now shows 已购买 where the price was.
        assertTrue(screen(columns(main)).contains("|家庭理财入门|从零开始学理财|已购买|"));
    }

    @Test
    public void noPayPasswordLeadsToSendCode() {
        // A new user has neither a pay password nor 乐享币, so opening the buy fragment raises a
        // dialog whose positive button leads to setting a password with an SMS code.
        String phone = newUser("无密码");
        ColumnPreviewActivity p = preview(loginAs(phone, "123456"), "本周市场热点", "购买：9.9乐享币");
        click(p, R.id.act_ccp_to_pay_tv);
        fragment(p, BuyColumnFragment.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SendCodeFragment send = fragment(p, SendCodeFragment.class);
        // The code goes to the logged-in phone, which the fragment shows at the end of its phone
        // line.
        assertTrue(text(send, R.id.frag_send_code_phone_tv).endsWith(phone));
        tap(send, R.id.frag_send_code_send_tv);
        waitForToast("验证码已发送");
        set(send, R.id.frag_send_code_code_et, backend.lastSmsCode(phone));
        set(send, R.id.frag_send_code_pass_et, "246810");
        tap(send, R.id.frag_send_code_confirm_tv);
        waitForToast("支付密码设置成功");
        // The new password is stored both on the backend and in local preferences under PAY_PASS.
        assertEquals("246810", backend.user(phone).payPass);
        assertEquals("246810", SPUtils.getInstance().getString(AppConstant.PAY_PASS));

        click(p, R.id.act_ccp_to_pay_tv);
        BuyColumnFragment buy = fragment(p, BuyColumnFragment.class);
        // With a zero balance the balance line carries the not-enough note and paying is disabled,
        // leaving recharge as the way on.
        waitFor(() -> text(buy, R.id.frag_bc_lxb_tv).equals("0.00元 (余额不足)"));
        // The same dialog object is still the latest, so with a password now set no new prompt was
        // raised.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(buy.getView().findViewById(R.id.frag_bc_pay_btn).isEnabled());
        tap(buy, R.id.frag_bc_recharge_btn);
        fragment(p, RechargeFragment.class);
    }

    @Test
    public void vipOpensColumnDetail() {
        String phone = newUser("会员");
        // vipEndTime is one day, 86400000 ms, past now, so the user is a VIP for the whole test.
        backend.user(phone).p.addProperty("vipEndTime", System.currentTimeMillis() + 86400000L);
        MainActivity main = loginAs(phone, "123456");
        // For a VIP the list's price cell is empty, hence the two adjacent separators.
        assertTrue(screen(columns(main)).contains("|家庭理财入门|从零开始学理财||"));
        ColumnPreviewActivity p = preview(main, "家庭理财入门", "查看全部课程");
        click(p, R.id.act_course_column_purchase_tv);
        ColumnDetailActivity d = waitForNext(ColumnDetailActivity.class);
        waitFor(() -> screen(d).contains("|第二课：强制储蓄|"));
        assertTrue(screen(d).indexOf("第二课") < screen(d).indexOf("第一课"));
        click(d, R.id.act_cd_order_ll);
        // Toggling the order switches from newest first to 正序, oldest first.
        assertTrue(screen(d).contains("|正序|") && screen(d).indexOf("第一课") < screen(d).indexOf("第二课"));

        // Collect state is checked across fresh detail screens opened from the same preview:
        // collected on the first, seen and uncollected on the second, shown as 收藏 on the third, so
        // it outlives each single screen.
        click(d, R.id.act_course_column_collect_ll);
        waitFor(() -> screen(d).endsWith("|已收藏|"));
        click(p, R.id.act_course_column_purchase_tv);
        ColumnDetailActivity again = waitForNext(ColumnDetailActivity.class);
        waitFor(() -> screen(again).endsWith("|已收藏|"));
        click(again, R.id.act_course_column_collect_ll);
        waitFor(() -> screen(again).endsWith("|收藏|"));
        click(p, R.id.act_course_column_purchase_tv);
        ColumnDetailActivity third = waitForNext(ColumnDetailActivity.class);
        waitFor(() -> screen(third).contains("|第二课：强制储蓄|"));
        assertTrue(screen(third).endsWith("|收藏|"));

        // The first detail screen is still alive, so its lesson and download entries are used
        // last.
        click(d, R.id.act_course_column_detail_ll);
        waitForNext(ColumnDetailItemActivity.class);
        click(d, R.id.act_course_column_download_ll);
        assertTrue(texts(fragment(d, DownloadColumnFragment.class).getView()).contains("第二课：强制储蓄"));
    }

    @Test
    public void joinVipCreatesOrderAndAlipayFails() {
        String phone = newUser("开通");
        ColumnPreviewActivity p = preview(loginAs(phone, "123456"), "家庭理财入门", "购买：19.9乐享币");
        click(p, R.id.act_ccp_join_vip_tv);
        TobeVIPFragment vip = fragment(p, TobeVIPFragment.class);
        // Picks the three-year plan at ¥1095; the backend records amounts in hundredths, so its
        // order must hold 1095 × 100 = 109500.
        clickText(vip.getView(), "¥1095/3年");
        assertTrue(text(vip, R.id.frag_tbv_price_tv).startsWith("¥1095"));
        tap(vip, R.id.frag_tbv_pay_btn);
        // Paying needs the agreement box ticked; the agreement link opens the terms in a web
        // screen.
        waitForToast("请阅读并勾选同意服务条款");
        tap(vip, R.id.frag_tbv_agreement_tv);
        assertTrue(screen(waitForNext(Html5Activity.class)).contains("VIP服务协议"));

        tap(vip, R.id.frag_tbv_cb);
        tap(vip, R.id.frag_tbv_pay_btn);
        // The match includes the account, "lx" followed by the phone, so orders from other users
        // cannot satisfy it; the default method records pay "wx".
        waitFor(() -> backend.orders().stream().anyMatch(o -> o.get("account").getAsString().equals("lx" + phone)
                && o.get("pay").getAsString().equals("wx") && o.get("totalAmount").getAsLong() == 109500));
        // The second radio button records an order with pay "zfb" and kind "vip", and that payment
        // ends in the failure toast.
        tap(vip, R.id.frag_tbv_pay_rbtn2);
        tap(vip, R.id.frag_tbv_pay_btn);
        waitForToast("支付失败");
        assertTrue(backend.orders().stream().anyMatch(o -> o.get("account").getAsString().equals("lx" + phone)
                && o.get("pay").getAsString().equals("zfb") && o.get("kind").getAsString().equals("vip")));
    }
}
