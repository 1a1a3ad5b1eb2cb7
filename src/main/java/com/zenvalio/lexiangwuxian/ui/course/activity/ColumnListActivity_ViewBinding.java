/*
 * Connects ColumnListActivity's annotated members to its views. The constructor finds the
 * RecyclerView and the back and search views under the given root, then attaches click listeners
 * that call clickBack and search. unbind clears the field and both listeners, and it can run only
 * once.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ColumnListActivity_ViewBinding implements Unbinder {
  private ColumnListActivity target;

  private View view2131296487;

  private View view2131296355;

  @UiThread
  public ColumnListActivity_ViewBinding(ColumnListActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set; a
    // missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnListActivity_ViewBinding(final ColumnListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_course_column_list_rcv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The local view variable is reused for the second clickable view. Each view is kept in its
    // own field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.act_column_search_ll, "method 'search'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
