/*
 * Connects BindByPhoneActivity's annotated fields to views found under a source view, by default
 * the window's decor view. It also wires the resend-code view's click to clickSendSmsCode. unbind
 * clears the fields and the click listener, and it may run only once.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.zenvalio.lexiangwuxian.R;

public class BindByPhoneActivity_ViewBinding implements Unbinder {
  private BindByPhoneActivity target;

  private View viewSendSmsCode;

  @UiThread
  public BindByPhoneActivity_ViewBinding(BindByPhoneActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindByPhoneActivity_ViewBinding(final BindByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_tip_tv, "field 'mTipTv'", TextView.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_et, "field 'mEtSmsCode'", VerificationCodeEditText.class);
    // One view serves both as the mTvSendSmsCode field and as the click source, so it is kept in
    // viewSendSmsCode for unbind.
    view = Utils.findRequiredView(source, R.id.act_verify_captcha_smscode_tv, "field 'mTvSendSmsCode' and method 'clickSendSmsCode'");
    target.mTvSendSmsCode = Utils.castView(view, R.id.act_verify_captcha_smscode_tv, "field 'mTvSendSmsCode'", TextView.class);
    viewSendSmsCode = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a double tap calls clickSendSmsCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendSmsCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindByPhoneActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTip = null;
    target.mTipTv = null;
    target.mEtSmsCode = null;
    target.mTvSendSmsCode = null;

    // Removing the listener ensures the view no longer holds a reference to the activity through
    // the click handler.
    viewSendSmsCode.setOnClickListener(null);
    viewSendSmsCode = null;
  }
}
