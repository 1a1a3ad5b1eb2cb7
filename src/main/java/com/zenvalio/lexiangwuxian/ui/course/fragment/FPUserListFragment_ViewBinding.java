/*
 * Looks up the required RecyclerView for FPUserListFragment in its layout and clears the field
 * again on unbind. This binding attaches no click handlers, so unbind has no listeners to detach.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class FPUserListFragment_ViewBinding implements Unbinder {

  private FPUserListFragment target;

  @UiThread
  public FPUserListFragment_ViewBinding(FPUserListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.frag_follow_rcv, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FPUserListFragment target = this.target;
    if (target == null) {
      // A second call to unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
