/*
 * Butter Knife binding for AttendArticleFragment. The constructor looks up the empty-state
 * ImageView and the RecyclerView in the source view and writes them into the fragment's fields,
 * and unbind sets those fields back to null.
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

public class AttendArticleFragment_ViewBinding implements Unbinder {
  private AttendArticleFragment target;

  @UiThread
  public AttendArticleFragment_ViewBinding(AttendArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, naming the field in the message.
    target.mEmptyIv = Utils.findRequiredViewAsType(source, R.id.frag_attend_empty_tv, "field 'mEmptyIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_follow_rcv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendArticleFragment target = this.target;
    // unbind works once; a second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyIv = null;
    target.mRecyclerView = null;
  }
}
