/*
 * Wires TobeVIPFragment to its layout. The constructor looks up each required view in the inflated
 * source, assigns the fragment's annotated fields, and attaches listeners that forward to the
 * fragment's handler methods. Views that carry listeners are kept in fields so unbind can detach
 * them. unbind reverses all of this and may run only once per binding.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class TobeVIPFragment_ViewBinding implements Unbinder {
  private TobeVIPFragment target;

  /**
   * Kept only so unbind can clear the listener set on this view.
   */
  private View wxRbtnView;

  private View zfbRbtnView;

  private View agreementView;

  private View backView;

  private View payView;

  @UiThread
  public TobeVIPFragment_ViewBinding(final TobeVIPFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.frag_tbv_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_tbv_rcv, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view both fills a field and gets a listener, so it is found once, then cast. The
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.frag_tbv_pay_rbtn1, "field 'mWXRbtn' and method 'onCheckedChangeListener'");
    target.mWXRbtn = Utils.castView(view, R.id.frag_tbv_pay_rbtn1, "field 'mWXRbtn'", RadioButton.class);
    wxRbtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_tbv_pay_rbtn2, "field 'mZFBRbtn' and method 'onCheckedChangeListener'");
    target.mZFBRbtn = Utils.castView(view, R.id.frag_tbv_pay_rbtn2, "field 'mZFBRbtn'", RadioButton.class);
    zfbRbtnView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener(p0, p1);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.frag_tbv_price_tv, "field 'mPriceTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.frag_tbv_cb, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.frag_tbv_agreement_tv, "method 'vipAgreement'");
    agreementView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_tbv_pay_btn, "method 'confirmPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TobeVIPFragment target = this.target;
    // A second unbind fails at once. Nulling target first is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its layout is gone.
    target.mPhoneTv = null;
    target.recyclerView = null;
    target.mWXRbtn = null;
    target.mZFBRbtn = null;
    target.mPriceTv = null;
    target.mCheckBox = null;

    ((CompoundButton) wxRbtnView).setOnCheckedChangeListener(null);
    wxRbtnView = null;
    ((CompoundButton) zfbRbtnView).setOnCheckedChangeListener(null);
    zfbRbtnView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
