/*
 * Connects ForgetPwdActivity's annotated fields to views under a source view and routes clicks on
 * the send-captcha view to sendCaptcha. unbind nulls the fields and the click listener, and it may
 * run only once.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewSendCaptcha;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_toolbar, "field 'toolbar'", Toolbar.class);
    // Throws when the id is missing or is not an EditText; the quoted text names the field in that
    // error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_phone_et, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_forget_pwd_send_captcha_tv, "field 'mTvSendCaptcha' and method 'sendCaptcha'");
    target.mTvSendCaptcha = Utils.castView(view, R.id.act_forget_pwd_send_captcha_tv, "field 'mTvSendCaptcha'", TextView.class);
    viewSendCaptcha = view;
    // Debounced, so a rapid double tap calls sendCaptcha once and sends only one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEtPhone = null;
    target.mTvSendCaptcha = null;

    // Removing the click listener releases the view's reference to the activity.
    viewSendCaptcha.setOnClickListener(null);
    viewSendCaptcha = null;
  }
}
