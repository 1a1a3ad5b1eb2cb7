/*
 * Binds RechargeRecordFragment's empty-state text and list fields from its layout, and forwards
 * back-button clicks to clickBack through a debounced listener. unbind detaches that listener and
 * clears the fields, and throws if it is called a second time.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  private View backView;

  @UiThread
  public RechargeRecordFragment_ViewBinding(final RechargeRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.frag_rh_empty_tv, "field 'mEmptyTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_rh_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    // Kept so that unbind can remove its listener.
    backView = view;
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
    RechargeRecordFragment target = this.target;
    // Setting target to null just below marks this binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
