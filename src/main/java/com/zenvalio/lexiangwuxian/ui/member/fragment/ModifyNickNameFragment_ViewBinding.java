/*
 * Connects ModifyNickNameFragment to its layout. It finds the nickname EditText into mNickNameEt
 * and sets debounced click listeners that call clickBack and modifyNickName. Both clicked views
 * are kept in fields so that unbind, which may run only once, can remove their listeners and clear
 * the references.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ModifyNickNameFragment_ViewBinding implements Unbinder {
  private ModifyNickNameFragment target;

  private View view2131296487;

  private View view2131296665;

  @UiThread
  public ModifyNickNameFragment_ViewBinding(final ModifyNickNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not an EditText.
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.frag_edit_nickname_et, "field 'mNickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    // A quick second tap is handled only once, so the fragment is not popped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_edit_nickname_confirm_tv, "method 'modifyNickName'");
    view2131296665 = view;
    // Debouncing also keeps a double tap on confirm from sending the nickname request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyNickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameFragment target = this.target;
    // The target field also marks whether unbind has already run; once it is null, any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickNameEt = null;

    // Removing both listeners drops the anonymous classes that hold the fragment.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
