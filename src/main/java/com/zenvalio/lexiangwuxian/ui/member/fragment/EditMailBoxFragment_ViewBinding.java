/*
 * Looks up the toolbar by id, requires it to be a Toolbar and stores it in the fragment's field.
 * unbind clears both that field and this object's reference to the fragment, and throws if it is
 * called a second time.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class EditMailBoxFragment_ViewBinding implements Unbinder {
  private EditMailBoxFragment target;

  @UiThread
  public EditMailBoxFragment_ViewBinding(EditMailBoxFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.frag_edit_mailbox_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMailBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
