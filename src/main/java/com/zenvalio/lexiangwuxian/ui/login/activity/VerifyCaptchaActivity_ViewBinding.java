/*
 * Connects VerifyCaptchaActivity's four annotated fields to its layout views and sends taps on the
 * resend text to clickSendSmsCode. unbind clears the fields and that listener, so the views no
 * longer hold the activity.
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

public class VerifyCaptchaActivity_ViewBinding implements Unbinder {
  private VerifyCaptchaActivity target;

  private View view2131296454;

  @UiThread
  public VerifyCaptchaActivity_ViewBinding(VerifyCaptchaActivity target) {
    // Looks up views from the decor view, so the content layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCaptchaActivity_ViewBinding(final VerifyCaptchaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_tip_tv, "field 'mTvTip'", TextView.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.act_verify_captcha_et, "field 'mEtSmsCode'", VerificationCodeEditText.class);
    // The resend text is both a field and a click target. It is looked up once, cast to TextView
    // for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.act_verify_captcha_smscode_tv, "field 'mTvSendSmsCode' and method 'clickSendSmsCode'");
    target.mTvSendSmsCode = Utils.castView(view, R.id.act_verify_captcha_smscode_tv, "field 'mTvSendSmsCode'", TextView.class);
    view2131296454 = view;
    // Debouncing drops taps that follow too quickly, on top of the activity disabling the text
    // during its countdown.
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
    VerifyCaptchaActivity target = this.target;
    // A repeated call throws; nulling target first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTip = null;
    target.mEtSmsCode = null;
    // All four fields are reset, including the one that shares its view with the click target.
    target.mTvSendSmsCode = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
