/*
 * Connects ModifyPwdByPhoneFragment to its layout. The toolbar, both password fields and the
 * confirm view are looked up into the fragment's fields, and the confirm view also gets a
 * debounced listener that calls modifyPwd. Only that view is kept for unbind, which may run once
 * and clears the fields and the listener.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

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

public class ModifyPwdByPhoneFragment_ViewBinding implements Unbinder {
  private ModifyPwdByPhoneFragment target;

  private View view2131296724;

  @UiThread
  public ModifyPwdByPhoneFragment_ViewBinding(final ModifyPwdByPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.frag_mpbp_toolbar, "field 'toolbar'", Toolbar.class);
    // The confirm view is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.frag_mpbp_confirm_tv, "field 'mConfirmTv' and method 'modifyPwd'");
    // castView throws if the view is not a TextView; the string names the field in that error
    // message.
    target.mConfirmTv = Utils.castView(view, R.id.frag_mpbp_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131296724 = view;
    // Debouncing turns a quick double tap on confirm into a single modifyPwd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
    target.mNewPwdEt1 = Utils.findRequiredViewAsType(source, R.id.frag_mpbp_new_1_et, "field 'mNewPwdEt1'", EditText.class);
    target.mNewPwdEt2 = Utils.findRequiredViewAsType(source, R.id.frag_mpbp_new_2_et, "field 'mNewPwdEt2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdByPhoneFragment target = this.target;
    // The cleared target field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mConfirmTv = null;
    target.mNewPwdEt1 = null;
    target.mNewPwdEt2 = null;

    // Only the confirm view got a listener here, so it is the only one detached; the toolbar's
    // navigation listener and the text watchers are set by the fragment itself.
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
