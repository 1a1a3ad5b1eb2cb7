/*
 * Connects ChatListFragment's bound fields and click handler to the inflated layout. The
 * constructor looks up the title bar, list and empty-text views by id and assigns them, then sets
 * debounced click listeners on the back and add views, and both listeners call clickListener.
 * unbind clears the three fields, detaches both listeners and drops the target; a second call
 * throws IllegalStateException because target is already null.
 */
package com.zenvalio.lexiangwuxian.ui.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  /**
   * Kept so that unbind can detach the back view's listener.
   */
  private View view2131296642;

  /**
   * Kept so that unbind can detach the add view's listener.
   */
  private View view2131296641;

  @UiThread
  public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.headRl = Utils.findRequiredViewAsType(source, R.id.frag_chat_list_title_rl, "field 'headRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_chat_list_rcv, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.frag_chat_list_empty_tv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_chat_list_back_iv, "method 'clickListener'");
    view2131296642 = view;
    // DebouncingOnClickListener drops a click that follows right after another one, so a quick
    // double tap runs clickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_chat_list_add_tv, "method 'clickListener'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRl = null;
    target.recyclerView = null;
    target.emptyTv = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
