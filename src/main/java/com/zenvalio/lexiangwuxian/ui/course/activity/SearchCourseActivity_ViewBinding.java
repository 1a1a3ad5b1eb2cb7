/*
 * Binds SearchCourseActivity's layout views into its package-visible fields and wires click
 * listeners that call its handler methods, using ButterKnife's Unbinder contract. The one-argument
 * constructor uses the activity's decor view as the lookup root. unbind nulls every bound field,
 * detaches each click listener it set, and a second call throws because target is already null.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.MyScrollview;

public class SearchCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SearchCourseActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View view2131296433;

  private View view2131296429;

  private View view2131296426;

  private View view2131296427;

  @UiThread
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.act_search_start_or_cancel_tv, "field 'mStartOrCancelTv' and method 'startOrCancelSearch'");
    target.mStartOrCancelTv = Utils.castView(view, R.id.act_search_start_or_cancel_tv, "field 'mStartOrCancelTv'", TextView.class);
    view2131296433 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrCancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_et, "field 'mEditText' and method 'clickEditText'");
    target.mEditText = Utils.castView(view, R.id.act_search_et, "field 'mEditText'", EditText.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditText();
      }
    });
    // Views with no click handler are found and cast in a single step and are not kept for
    // unbinding.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.act_search_record_scv, "field 'myScrollview'", MyScrollview.class);
    target.mSearchRecordRl = Utils.findRequiredViewAsType(source, R.id.act_search_record_rl, "field 'mSearchRecordRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_all_or_clear_tv, "field 'mSearchAllRecordOrClearTv' and method 'searchAllOrClear'");
    target.mSearchAllRecordOrClearTv = Utils.castView(view, R.id.act_search_all_or_clear_tv, "field 'mSearchAllRecordOrClearTv'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAllOrClear();
      }
    });
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_course_rcv, "field 'mCourseRecyclerView'", RecyclerView.class);
    // The clean button has no field on the activity; only its listener is attached and stored.
    view = Utils.findRequiredView(source, R.id.act_search_clean_tv, "method 'cleanSearch'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then nulling target is what makes a repeated unbind throw instead of touching
    // cleared state.
    SearchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartOrCancelTv = null;
    target.mEditText = null;
    target.myScrollview = null;
    target.mSearchRecordRl = null;
    target.mSearchAllRecordOrClearTv = null;
    target.mEmptyTv = null;
    target.mCourseRecyclerView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
