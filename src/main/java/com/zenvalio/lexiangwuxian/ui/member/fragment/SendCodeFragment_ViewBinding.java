/*
 * Connects SendCodeFragment to its layout by looking up three fields and assigning them. It also
 * gives three clickable views listeners that call clickBack, sendCode and confirm on the fragment.
 * The clickable views are kept in fields so unbind can detach their listeners. unbind then nulls
 * the fragment's fields, and it may run only once.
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

/**
 * Binds the phone text and both inputs, and routes back, send and confirm to their methods.
 */
public class SendCodeFragment_ViewBinding implements Unbinder {
  private SendCodeFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment keeps no reference to this view.
   */
  private View backView;

  private View sendView;

  private View confirmView;

  @UiThread
  public SendCodeFragment_ViewBinding(final SendCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.frag_send_code_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.frag_send_code_code_et, "field 'mCodeEt'", EditText.class);
    target.mPassEt = Utils.findRequiredViewAsType(source, R.id.frag_send_code_pass_et, "field 'mPassEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backView = view;
    // Each listener is a DebouncingOnClickListener, which ignores further clicks until a task
    // posted after the first click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_send_code_send_tv, "method 'sendCode'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_send_code_confirm_tv, "method 'confirm'");
    confirmView = view;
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
    SendCodeFragment target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.mCodeEt = null;
    target.mPassEt = null;

    // Detaching the listeners stops the views from holding anonymous classes that still reference
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
