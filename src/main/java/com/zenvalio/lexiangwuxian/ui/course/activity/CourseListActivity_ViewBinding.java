/*
 * Connects CourseListActivity to its layout: it stores the RecyclerView in mRecyclerView and sends
 * taps on the back button and search bar to clickBack and search. unbind clears that field and
 * detaches both listeners, and it may be called only once.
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

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View view2131296487;

  private View view2131297068;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // This form searches the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_free_course_list_rcv, "field 'mRecyclerView'", RecyclerView.class);
    // The back and search views are bound only for clicks, so the two view fields are the only
    // references unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'search'");
    view2131297068 = view;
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
    CourseListActivity target = this.target;
    // Because target is nulled after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
