/*
 * Butter Knife binding for AttendFPUserListFragment. The constructor finds the empty-state
 * ImageView and the RecyclerView in the source view and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class AttendFPUserListFragment_ViewBinding implements Unbinder {
  private AttendFPUserListFragment target;

  @UiThread
  public AttendFPUserListFragment_ViewBinding(AttendFPUserListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from the source view or has another
    // view type, naming the field in the message.
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.frag_attend_empty_tv, "field 'mEmptyIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_follow_rcv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendFPUserListFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so bindings can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIv = null;
    target.mRecyclerView = null;
  }
}
