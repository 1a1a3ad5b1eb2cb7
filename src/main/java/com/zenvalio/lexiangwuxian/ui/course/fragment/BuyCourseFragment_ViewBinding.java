/*
 * Connects BuyCourseFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores eight of them in the fragment's fields, and attaches click listeners
 * that forward to the fragment's confirmPay, cancelPayByClickBlank, clickBack, recharge and
 * cancelPay methods. The five clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. Create it once, on the UI thread, after the layout is
 * inflated, and call unbind once; a second call throws.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.zenvalio.lexiangwuxian.R;

public class BuyCourseFragment_ViewBinding implements Unbinder {
  private BuyCourseFragment target;

  /**
   * Each of these five fields holds one clickable view, and exists only so unbind can remove that
   * view's listener.
   */
  private View view2131296626;

  private View view2131296627;

  private View view2131296487;

  private View view2131296629;

  private View view2131296621;

  @UiThread
  public BuyCourseFragment_ViewBinding(final BuyCourseFragment target, View source) {
    this.target = target;

    View view;
    target.mMainTitleTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_main_title_tv, "field 'mMainTitleTv'", TextView.class);
    target.mColumnIv = Utils.findRequiredViewAsType(source, R.id.frag_bc_column_iv, "field 'mColumnIv'", ImageView.class);
    target.mColumnTitleTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_title_tv, "field 'mColumnTitleTv'", TextView.class);
    target.mColumnPriceTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_price_tv, "field 'mColumnPriceTv'", TextView.class);
    target.mLXBTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_lxb_tv, "field 'mLXBTv'", TextView.class);
    // findRequiredView throws if source has no view with this id; the text names both the field
    // and the handler, so the error says which binding failed. The view is then cast into the
    // fragment field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.frag_bc_pay_btn, "field 'mPayBtn' and method 'confirmPay'");
    target.mPayBtn = Utils.castView(view, R.id.frag_bc_pay_btn, "field 'mPayBtn'", TextView.class);
    view2131296626 = view;
    // DebouncingOnClickListener drops a click that arrives right after another click, so a fast
    // double tap does not call confirmPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
    // A click on the pay layout's own area calls cancelPayByClickBlank; clickable children such as
    // the pay button handle their own clicks first.
    view = Utils.findRequiredView(source, R.id.frag_bc_pay_rl, "field 'mPayRl' and method 'cancelPayByClickBlank'");
    target.mPayRl = Utils.castView(view, R.id.frag_bc_pay_rl, "field 'mPayRl'", RelativeLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPayByClickBlank();
      }
    });
    target.mPayPassEt = Utils.findRequiredViewAsType(source, R.id.frag_bc_input_paypass_et, "field 'mPayPassEt'", VerificationCodeEditText.class);
    // The back, recharge and cancel views are only wired to handlers and are not stored in the
    // fragment, so only this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_bc_recharge_btn, "method 'recharge'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_bc_cancel_pay_tv, "method 'cancelPay'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleTv = null;
    target.mColumnIv = null;
    target.mColumnTitleTv = null;
    target.mColumnPriceTv = null;
    target.mLXBTv = null;
    target.mPayBtn = null;
    target.mPayRl = null;
    target.mPayPassEt = null;

    // Removing each listener drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
