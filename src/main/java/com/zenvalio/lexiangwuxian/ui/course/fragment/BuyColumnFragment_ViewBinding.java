/*
 * Connects BuyColumnFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it, stores it in the fragment's field, and sets click listeners that forward to the
 * fragment's handler methods. The clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears the fragment's view fields and those listeners,
 * and a second call throws.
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

public class BuyColumnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BuyColumnFragment target;

  /**
   * Holds the pay button, which is both a bound field and a click source, so its listener can be
   * removed on unbind.
   */
  private View view2131296626;

  private View view2131296627;

  private View view2131296487;

  private View view2131296629;

  private View view2131296621;

  @UiThread
  public BuyColumnFragment_ViewBinding(final BuyColumnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout must contain every one of these views.
    target.mColumnIv = Utils.findRequiredViewAsType(source, R.id.frag_bc_column_iv, "field 'mColumnIv'", ImageView.class);
    target.mColumnTitleTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_title_tv, "field 'mColumnTitleTv'", TextView.class);
    target.mColumnPriceTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_price_tv, "field 'mColumnPriceTv'", TextView.class);
    target.mLXBTv = Utils.findRequiredViewAsType(source, R.id.frag_bc_lxb_tv, "field 'mLXBTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_bc_pay_btn, "field 'mPayBtn' and method 'confirmPay'");
    target.mPayBtn = Utils.castView(view, R.id.frag_bc_pay_btn, "field 'mPayBtn'", TextView.class);
    view2131296626 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // calls confirmPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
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
    // The back, recharge and cancel views get listeners only; no fragment field holds them.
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
    BuyColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnIv = null;
    target.mColumnTitleTv = null;
    target.mColumnPriceTv = null;
    target.mLXBTv = null;
    target.mPayBtn = null;
    target.mPayRl = null;
    target.mPayPassEt = null;

    // Detaching the listeners stops the views from calling back into the fragment after it is
    // unbound.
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
