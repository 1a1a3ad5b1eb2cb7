/*
 * Connects RechargeFragment to its inflated layout. The constructor finds each required view by
 * id, writes the balance text, grid and chooser views into the fragment's fields, and attaches
 * click listeners that forward to the fragment's handler methods. Each clickable view is also kept
 * in a field of its own, so unbind can detach its listener and drop the reference. The chooser
 * overlay frag_recharge_pay_rl is both a field and a click target. unbind can run once per
 * binding, and a second call throws.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private RechargeFragment target;

  private View payRlView;
  private View backView;
  private View rechargeView;
  private View closeView;
  private View wxPayView;
  private View zfbPayView;
  private View purchaseHistoryView;
  private View rechargeHistoryView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing from the layout or the view has
    // another type.
    target.mLXBTv = Utils.findRequiredViewAsType(source, R.id.frag_recharge_balance_tv, "field 'mLXBTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_recharge_rcv, "field 'recyclerView'", RecyclerView.class);
    // Looked up once and then cast, because the same view serves both the mPayRl field and the
    // clickPayRlBlank handler.
    view = Utils.findRequiredView(source, R.id.frag_recharge_pay_rl, "field 'mPayRl' and method 'clickPayRlBlank'");
    target.mPayRl = Utils.castView(view, R.id.frag_recharge_pay_rl, "field 'mPayRl'", RelativeLayout.class);
    payRlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayRlBlank();
      }
    });
    // The remaining views are only click targets. Each is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_btn, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_close_tv, "method 'cancelPay'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_wx_pay_tv, "method 'payWX'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_zfb_pay_tv, "method 'payZFB'");
    zfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_purchase_history_tv, "method 'purchaseHistory'");
    purchaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_recharge_history_tv, "method 'rechargeHistory'");
    rechargeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view fields so they do not outlive the view.
    target.mLXBTv = null;
    target.recyclerView = null;
    target.mPayRl = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    payRlView.setOnClickListener(null);
    payRlView = null;
    backView.setOnClickListener(null);
    backView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
    purchaseHistoryView.setOnClickListener(null);
    purchaseHistoryView = null;
    rechargeHistoryView.setOnClickListener(null);
    rechargeHistoryView = null;
  }
}
