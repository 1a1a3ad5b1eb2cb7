/*
 * Writes RefUserListFragment's empty-state text and list views into its fields from the inflated
 * layout. unbind clears them again and throws on a second call. No click listeners are attached.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class RefUserListFragment_ViewBinding implements Unbinder {
  private RefUserListFragment target;

  @UiThread
  public RefUserListFragment_ViewBinding(RefUserListFragment target, View source) {
    this.target = target;

    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_member_list_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefUserListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.recyclerView = null;
  }
}
