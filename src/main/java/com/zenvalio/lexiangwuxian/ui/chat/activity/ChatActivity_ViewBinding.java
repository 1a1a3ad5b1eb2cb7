package com.zenvalio.lexiangwuxian.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ChatActivity's fields and click handler to views of its layout; unbind releases them.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View viewSendTv;

  private View viewBackIv;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is the root searched for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is absent from the layout or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.act_chat_title_tv, "field 'titleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.act_chat_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_chat_rcv, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.act_chat_edittext, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_chat_send_tv, "field 'sendTv' and method 'clickListener'");
    target.sendTv = Utils.castView(view, R.id.act_chat_send_tv, "field 'sendTv'", TextView.class);
    viewSendTv = view;
    // Send and back both call clickListener, which tells them apart by view id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_chat_back_iv, "method 'clickListener'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.editText = null;
    target.sendTv = null;

    // The click views are kept only so their listeners, which reference the activity, can be
    // removed here.
    viewSendTv.setOnClickListener(null);
    viewSendTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
