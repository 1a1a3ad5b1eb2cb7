/*
 * Connects ModifyPwdFragment to its inflated layout. The constructor finds the confirm TextView
 * and the three EditTexts by id and assigns them to the fragment's fields. It also attaches click
 * listeners that call modifyPwd, modifyPwdByPhone and clickBack. Each clicked view is kept in a
 * field so that unbind can detach its listener, and unbind clears everything and may run only
 * once.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View view2131296977;

  private View view2131296487;

  private View view2131296719;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // The confirm view is both a bound field and a click target, so it is looked up once and then
    // cast; findRequiredView fails with the description text if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.frag_modify_pwd_confirm_tv, "field 'mConfirmTv' and method 'modifyPwd'");
    target.mConfirmTv = Utils.castView(view, R.id.frag_modify_pwd_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131296719 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks on the view before the call
    // reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.frag_modify_pwd_old_et, "field 'mOldPwdEt'", EditText.class);
    target.mNewPwdEt1 = Utils.findRequiredViewAsType(source, R.id.frag_modify_pwd_new_1_et, "field 'mNewPwdEt1'", EditText.class);
    target.mNewPwdEt2 = Utils.findRequiredViewAsType(source, R.id.frag_modify_pwd_new_2_et, "field 'mNewPwdEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_by_phone, "method 'modifyPwdByPhone'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwdByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners keeps the fragment from holding on to views after they are
    // gone.
    target.mConfirmTv = null;
    target.mOldPwdEt = null;
    target.mNewPwdEt1 = null;
    target.mNewPwdEt2 = null;

    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
