/*
 * Binds ResetPwdActivity's annotated fields to the views of its layout and routes taps on the
 * finish text to clickResetPwd. unbind reverses both steps, so the activity no longer holds its
 * views and the view no longer holds the activity.
 */
package com.zenvalio.lexiangwuxian.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View view2131296424;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_reset_pwd_toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.act_reset_pwd_et1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.act_reset_pwd_et2, "field 'mEtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_reset_pwd_finish_tv, "method 'clickResetPwd'");
    view2131296424 = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of taps produces a single
    // call to clickResetPwd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call to unbind throws; clearing target first is what marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;

    // Detaching the listener removes the view's reference to the anonymous class, which holds the
    // activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
