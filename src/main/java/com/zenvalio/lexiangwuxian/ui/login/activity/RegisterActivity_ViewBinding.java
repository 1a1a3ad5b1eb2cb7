/*
 * Butter Knife binding for RegisterActivity. The constructor looks up each required view under the
 * given root, assigns it to the activity's fields and forwards debounced clicks to the matching
 * activity methods. It keeps the clickable views so that unbind() can detach their listeners and
 * null every field. unbind() may run only once.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a second unbind sees null and throws.
   */
  private RegisterActivity target;

  /**
   * These four clickable views are kept only so unbind() can remove their listeners.
   */
  private View view2131296420;

  private View view2131296416;

  private View view2131296487;

  private View view2131296421;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The send-captcha view is both a bound field and a click target; the lookup fails with the
    // description text if the id is absent.
    view = Utils.findRequiredView(source, R.id.act_register_send_captcha_tv, "field 'mTvSendSmsCode' and method 'clickSendCaptcha'");
    target.mTvSendSmsCode = Utils.castView(view, R.id.act_register_send_captcha_tv, "field 'mTvSendSmsCode'", TextView.class);
    view2131296420 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being handled, so rapid taps do not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendCaptcha();
      }
    });
    target.mEtCaptcha = Utils.findRequiredViewAsType(source, R.id.act_register_captcha_et, "field 'mEtCaptcha'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.act_register_name_et, "field 'mEtName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.act_register_pwd_et, "field 'mEtPwd'", EditText.class);
    target.mEtReferPhone = Utils.findRequiredViewAsType(source, R.id.act_register_reffer_phone_et, "field 'mEtReferPhone'", EditText.class);
    // The confirm view is likewise both the mTvConfirm field and the trigger for register().
    view = Utils.findRequiredView(source, R.id.act_register_comfirn_tv, "field 'mTvConfirm' and method 'register'");
    target.mTvConfirm = Utils.castView(view, R.id.act_register_comfirn_tv, "field 'mTvConfirm'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // The back and terms views have no field; they are looked up only to attach click handlers.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_register_tip_tv, "method 'clickRegisterTip'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegisterTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSendSmsCode = null;
    target.mEtCaptcha = null;
    target.mEtName = null;
    target.mEtPwd = null;
    target.mEtReferPhone = null;
    target.mTvConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
