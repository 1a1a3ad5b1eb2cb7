/*
 * Connects DownloadCourseListActivity's annotated view fields and its two click methods to views
 * found under a source view, and undoes this in unbind. Each lookup is required, so a missing view
 * or a view of the wrong type throws while the activity is being bound. Clicks go through
 * DebouncingOnClickListener, which drops quick repeat clicks before they reach edit() or
 * clickBack().
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class DownloadCourseListActivity_ViewBinding implements Unbinder {
  private DownloadCourseListActivity target;

  private View view2131296487;

  private View view2131297164;

  @UiThread
  public DownloadCourseListActivity_ViewBinding(DownloadCourseListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCourseListActivity_ViewBinding(final DownloadCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // tv_edit serves as both the mEditTv field and the edit() click target. It is kept in a field
    // so unbind can remove its listener.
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
    // back_iv has only a click method and no field, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mEditTv = null;
    target.recyclerView = null;
    target.mEditLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
