/*
 * Connects DownloadingActivity's seven annotated view fields and six click methods to views found
 * under a source view, and undoes all of it in unbind. Every lookup is required, so a missing view
 * or a wrong type throws during binding. Each click goes through DebouncingOnClickListener, which
 * drops quick repeats, before calling the activity. pauseAll and startAll also receive the clicked
 * view. Each view that has a listener is kept in its own field, so unbind can remove that
 * listener.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  private View view2131297164;

  private View view2131296487;

  private View view2131297041;

  private View view2131297036;

  private View view2131297169;

  private View view2131297173;

  @UiThread
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_edit is both the mEditTv field and the edit() click target, so it is found once, cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEditTv' and method 'edit'");
    target.mEditTv = Utils.castView(view, R.id.tv_edit, "field 'mEditTv'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downloadlist, "field 'recyclerView'", RecyclerView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'mEditLayout'", LinearLayout.class);
    // These three fields are used by the selection bar and the pause-all/start-all controls in
    // DownloadingActivity.
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mAllLl = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mAllLl'", LinearLayout.class);
    // back_iv, rl_select, rl_done, tv_pause_all and tv_start_all have only click methods and no
    // fields, so they are found without a type cast.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'selectOrMoveAll'");
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrMoveAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'delete'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause_all, "method 'pauseAll'");
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because pauseAll and startAll take a View parameter.
        target.pauseAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_all, "method 'startAll'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity stops holding views after unbinding.
    target.mTitleTv = null;
    target.mEditTv = null;
    target.recyclerView = null;
    target.mEditLayout = null;
    target.mSelectIv = null;
    target.mContentTv = null;
    target.mAllLl = null;

    // Clears the listener on each stored view and drops the reference, so no anonymous listener
    // keeps the activity reachable.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
  }
}
