/*
 * Looks up the three views a SystemMessageFragment needs from its root view and assigns them to
 * the fragment's fields. It fails at once if any id is missing or the view has the wrong type.
 * unbind reverses the lookup by nulling those fields and the held target.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

/**
 * Binds the refresh layout, the message list and the empty text. There are no click bindings.
 */
public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_system_message_rcv, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.frag_system_message_empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently, so each
    // binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.recyclerView = null;
    target.mEmptyTv = null;
  }
}
