/*
 * Butter Knife binding for the new-category screen: the constructor looks up each required view in
 * the source and assigns it to the activity's fields. It also wires the finish text to addNewType
 * through a debouncing listener. unbind reverses this by nulling the fields and detaching the
 * listener. A second call to unbind throws, because the target is cleared on the first call.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class AddNewTypeActivity_ViewBinding implements Unbinder {
  private AddNewTypeActivity target;

  /**
   * Kept so unbind can remove the click listener from the finish view after the activity's field
   * has been nulled.
   */
  private View finishView;

  @UiThread
  public AddNewTypeActivity_ViewBinding(AddNewTypeActivity target) {
    // With no explicit source, views are looked up under the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewTypeActivity_ViewBinding(final AddNewTypeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_ant_toolbar, "field 'toolbar'", Toolbar.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.act_ant_select_iv, "field 'mSelectIv'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.act_add_new_type_et, "field 'mEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_add_new_type_rcv, "field 'recyclerView'", RecyclerView.class);
    // The finish view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_add_new_type_finish_tv, "field 'mFinishTv' and method 'addNewType'");
    target.mFinishTv = Utils.castView(view, R.id.act_add_new_type_finish_tv, "field 'mFinishTv'", TextView.class);
    finishView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap from sending
    // two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewType();
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.act_add_new_type_content_layout, "field 'mContentLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.act_add_new_type_empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewTypeActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of touching
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mSelectIv = null;
    target.mEditText = null;
    target.recyclerView = null;
    target.mFinishTv = null;
    target.mContentLl = null;
    target.mEmptyTv = null;

    // Detaching the listener drops the anonymous listener's reference to the activity held by the
    // view.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
