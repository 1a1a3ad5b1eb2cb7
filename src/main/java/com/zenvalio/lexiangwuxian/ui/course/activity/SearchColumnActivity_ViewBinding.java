/*
 * Connects SearchColumnActivity's view fields and click methods to views in its layout, and
 * disconnects them in unbind. The constructor looks up each id under the given root view, casts
 * the view where a field is typed, and attaches debouncing click listeners that call the
 * activity's handlers. unbind nulls those fields and listeners and can only run once.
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

public class SearchColumnActivity_ViewBinding implements Unbinder {
  private SearchColumnActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View startOrCancelSearchView;

  private View clickEditTextView;

  private View searchAllOrClearView;

  private View cleanSearchView;

  @UiThread
  public SearchColumnActivity_ViewBinding(SearchColumnActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchColumnActivity_ViewBinding(final SearchColumnActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error reported when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.act_search_start_or_cancel_tv, "field 'mStartOrCancelTv' and method 'startOrCancelSearch'");
    target.mStartOrCancelTv = Utils.castView(view, R.id.act_search_start_or_cancel_tv, "field 'mStartOrCancelTv'", TextView.class);
    startOrCancelSearchView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrCancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_search_et, "field 'mEditText' and method 'clickEditText'");
    target.mEditText = Utils.castView(view, R.id.act_search_et, "field 'mEditText'", EditText.class);
    clickEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditText();
      }
    });
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.act_search_record_scv, "field 'myScrollview'", MyScrollview.class);
    target.mSearchRecordRl = Utils.findRequiredViewAsType(source, R.id.act_search_record_rl, "field 'mSearchRecordRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_search_all_or_clear_tv, "field 'mSearchAllRecordOrClearTv' and method 'searchAllOrClear'");
    target.mSearchAllRecordOrClearTv = Utils.castView(view, R.id.act_search_all_or_clear_tv, "field 'mSearchAllRecordOrClearTv'", TextView.class);
    searchAllOrClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAllOrClear();
      }
    });
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_search_course_rcv, "field 'mColumnRecyclerView'", RecyclerView.class);
    // The clean button has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.act_search_clean_tv, "method 'cleanSearch'");
    cleanSearchView = view;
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
    SearchColumnActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartOrCancelTv = null;
    target.mEditText = null;
    target.myScrollview = null;
    target.mSearchRecordRl = null;
    target.mSearchAllRecordOrClearTv = null;
    target.mEmptyTv = null;
    target.mColumnRecyclerView = null;

    // Detaching the listeners leaves the views without references to the activity.
    startOrCancelSearchView.setOnClickListener(null);
    startOrCancelSearchView = null;
    clickEditTextView.setOnClickListener(null);
    clickEditTextView = null;
    searchAllOrClearView.setOnClickListener(null);
    searchAllOrClearView = null;
    cleanSearchView.setOnClickListener(null);
    cleanSearchView = null;
  }
}
