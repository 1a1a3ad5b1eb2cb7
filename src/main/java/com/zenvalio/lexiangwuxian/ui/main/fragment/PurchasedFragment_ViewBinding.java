package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

/**
 * Binds the fragment's annotated fields to views in the inflated layout. findRequiredViewAsType
 * throws if an id is missing or a view has a different type.
 */
public class PurchasedFragment_ViewBinding implements Unbinder {
  private PurchasedFragment target;

  @UiThread
  public PurchasedFragment_ViewBinding(PurchasedFragment target, View source) {
    this.target = target;

    target.mColumnLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_column_ll, "field 'mColumnLl'", LinearLayout.class);
    target.mColumnContentLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_column_content_ll, "field 'mColumnContentLl'", RelativeLayout.class);
    target.mCourseLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_course_ll, "field 'mCourseLl'", LinearLayout.class);
    target.mCourseContentLl = Utils.findRequiredViewAsType(source, R.id.frag_collect_course_content_ll, "field 'mCourseContentLl'", RelativeLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so the fields are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnLl = null;
    target.mColumnContentLl = null;
    target.mCourseLl = null;
    target.mCourseContentLl = null;
    target.mEmptyTv = null;
  }
}
