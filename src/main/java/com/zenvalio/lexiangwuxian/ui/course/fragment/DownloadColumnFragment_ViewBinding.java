/*
 * Connects DownloadColumnFragment's view fields and click handlers to its inflated layout, and
 * later undoes this. The constructor looks up each required view by id and assigns it to the
 * fragment. It keeps the three clickable views in fields so that unbind can detach their
 * listeners. unbind nulls every view field and listener, and it may run only once.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class DownloadColumnFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private DownloadColumnFragment target;

  /**
   * Clickable views, held only so unbind can remove their listeners.
   */
  private View view2131297041;
  private View view2131296658;
  private View view2131297036;

  @UiThread
  public DownloadColumnFragment_ViewBinding(final DownloadColumnFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // class. The quoted text names the field in that error.
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.frag_dlc_rv, "field 'recyclerView'",
            RecyclerView.class);
    View view;
    // The select row is both a field and a click target, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'mSelectRl' and method "
        + "'selectOrMoveAll'");
    target.mSelectRl = Utils
        .castView(view, R.id.rl_select, "field 'mSelectRl'", RelativeLayout.class);
    view2131297041 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the current click has
    // been handled, so a quick double tap runs selectOrMoveAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrMoveAll();
      }
    });
    target.mSelectIv = Utils
        .findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectIv'", ImageView.class);
    target.mSelectTv = Utils
        .findRequiredViewAsType(source, R.id.tv_select_all, "field 'mSelectTv'", TextView.class);
    target.mContentTv = Utils
        .findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mDownloadTv = Utils
        .findRequiredViewAsType(source, R.id.btn_done, "field 'mDownloadTv'", TextView.class);
    // The back icon has no field; it is looked up only to attach the clickBack handler.
    view = Utils.findRequiredView(source, R.id.frag_dlc_back_iv, "method 'clickBack'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_done, "method 'download'");
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadColumnFragment target = this.target;
    if (target == null) {
      // A second call to unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.mSelectRl = null;
    target.mSelectIv = null;
    target.mSelectTv = null;
    target.mContentTv = null;
    target.mDownloadTv = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click handlers.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
  }
}
