/*
 * Butter Knife binding for RegisterBindActivity: it assigns the toolbar, greeting text and phone
 * field from the given root, and routes debounced clicks on the confirm view to confirm().
 * unbind() nulls those fields and detaches the listener, and may run only once.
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

public class RegisterBindActivity_ViewBinding implements Unbinder {
  private RegisterBindActivity target;

  /**
   * Confirm view kept only so unbind() can remove its click listener.
   */
  private View view2131296759;

  @UiThread
  public RegisterBindActivity_ViewBinding(RegisterBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindActivity_ViewBinding(final RegisterBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing under the root, so the layout must contain all three
    // views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.frag_rb_toolbar, "field 'toolbar'", Toolbar.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.frag_register_bind_tip_tv, "field 'mTipTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.frag_register_bind_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frag_register_bind_confirm_tv, "method 'confirm'");
    view2131296759 = view;
    // The debouncing listener drops a click that arrives while one is still being handled, so a
    // double tap sends one user-exist request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBindActivity target = this.target;
    // Throws on a second unbind, which would otherwise reach the nulled confirm view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTipTv = null;
    target.mPhoneEt = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
