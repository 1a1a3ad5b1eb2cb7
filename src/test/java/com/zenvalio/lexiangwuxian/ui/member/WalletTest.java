/*
 * Tests the wallet as reached from the member tab and from a course's buy screen. They cover the
 * balance display, the six recharge options, orders placed with WeChat and Alipay, and the
 * recharge and purchase histories with their empty views. ordersOf keeps only orders whose account
 * is "lx" plus the phone, so orders left by other tests do not count. Payment never completes
 * here: orders stay unpaid and the balance keeps its granted value.
 */
package com.zenvalio.lexiangwuxian.ui.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseDetailActivity;
import com.zenvalio.lexiangwuxian.ui.main.activity.MainActivity;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends MemberTestBase {

    private static List<JsonObject> ordersOf(String phone) {
        return backend.orders().stream().filter(o -> o.get("account").getAsString().equals("lx" + phone))
                .collect(Collectors.toList());
    }

    @Test
    public void walletShowsBalanceAndLeavesOrdersUnpaid() {
        String phone = newUser("钱包");
        backend.grantLxb(phone, 1234);
        MainActivity main = memberTab(phone);
        click(main, R.id.frag_member_wallet_ll);
        // Amounts are kept in hundredths: the 1234 granted shows as 12.34, and the 500 in
        // buyScreenOpensTheWallet shows as 5.00.
        waitFor(() -> text(main, R.id.frag_recharge_balance_tv).equals("12.34"));
        RecyclerView grid = view(main, R.id.frag_recharge_rcv);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).contains("68.0元"));
        // Selects the third option. Both orders below carry totalAmount 6800, so this option is
        // the 68.0元 one (6800 / 100 = 68.0).
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();

        click(main, R.id.frag_recharge_btn);
        assertEquals(View.VISIBLE, view(main, R.id.frag_recharge_pay_rl).getVisibility());
        click(main, R.id.frag_recharge_wx_pay_tv);
        // Waiting for the WeChat order before starting the Alipay one fixes their order in the
        // list, which the index checks rely on.
        waitFor(() -> ordersOf(phone).size() == 1);
        click(main, R.id.frag_recharge_btn);
        click(main, R.id.frag_recharge_zfb_pay_tv);
        // The Alipay attempt reports failure yet still leaves its order, giving two.
        waitForToast("支付失败");
        List<JsonObject> orders = ordersOf(phone);
        assertEquals(2, orders.size());
        assertEquals("wx", orders.get(0).get("pay").getAsString());
        assertEquals("zfb", orders.get(1).get("pay").getAsString());
        for (JsonObject o : orders) {
            assertEquals(6800, o.get("totalAmount").getAsLong());
            assertEquals("unpaid", o.get("state").getAsString());
        }
        // The balance is unchanged because neither order was paid.
        assertEquals(1234, backend.user(phone).lxb);

        click(main, R.id.frag_recharge_history_tv);
        // + 12.34元 matches the 1234 granted at the start.
        waitFor(() -> texts(view(main, R.id.frag_rh_rcv)).contains("+ 12.34元"));
        assertTrue(texts(view(main, R.id.frag_rh_rcv)).contains("订单号: LX"));
        assertTrue(texts(view(main, R.id.frag_rh_rcv)).contains("支付类型：支付宝"));
        assertEquals(View.GONE, view(main, R.id.frag_rh_empty_tv).getVisibility());
    }

    @Test
    public void historiesShowTheirEmptyViews() {
        MainActivity main = memberTab(newUser("空"));
        click(main, R.id.frag_member_wallet_ll);
        click(main, R.id.frag_recharge_purchase_history_tv);
        waitFor(() -> view(main, R.id.frag_ph_empty_tv).getVisibility() == View.VISIBLE);
        // Returns from the purchase history to the wallet so its recharge-history link can be
        // clicked.
        main.onBackPressed();
        click(main, R.id.frag_recharge_history_tv);
        waitFor(() -> view(main, R.id.frag_rh_empty_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyScreenOpensTheWallet() {
        String phone = newUser("买课");
        backend.grantLxb(phone, 500);
        MainActivity main = loginAs(phone, "123456");
        CourseDetailActivity.startAction(main, "c1", "lczl");
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("第一课：学会记账"));
        click(detail, R.id.act_cd_to_pay_tv);
        // The buy panel's recharge button shows the wallet inside the course detail activity,
        // which is why the balance is read from detail.
        click(detail, R.id.frag_bc_recharge_btn);
        waitFor(() -> text(detail, R.id.frag_recharge_balance_tv).equals("5.00"));
    }
}
