/*
 * Wires CourseTypeActivity's views and listeners. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and attaches click and checked-change listeners
 * that forward to the activity's handler methods. Views that get listeners are also kept in the
 * private *Bound fields so that unbind can detach those listeners after it has nulled the
 * activity's fields. The constructor must run after the activity's layout is set, and unbind may
 * run only once per instance.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.DetailScrollView;

public class CourseTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call and
   * throw.
   */
  private CourseTypeActivity target;

  /**
   * Each *Bound field keeps a view that got listeners. These are kept apart from the activity's
   * fields so that unbind can still reach back_iv, search_rl and blank, which are never stored in
   * any activity field.
   */
  private View orderRl1Bound;

  private View rbtnTime1Bound;

  private View rbtnHeat1Bound;

  private View orderRlBound;

  private View selectRl2Bound;

  private View rbtnTime2Bound;

  private View rbtnHeat2Bound;

  private View backIvBound;

  private View searchRlBound;

  private View blankBound;

  @UiThread
  public CourseTypeActivity_ViewBinding(CourseTypeActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTypeActivity_ViewBinding(final CourseTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent under source or
    // the view is not of the given class, and the quoted description goes into the message. A
    // missing id therefore fails here at bind time rather than later as a null field.
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.act_course_type_title_tv, "field 'mCourseTitleTv'", TextView.class);
    target.mColumnLl = Utils.findRequiredViewAsType(source, R.id.act_ct_column_ll, "field 'mColumnLl'", LinearLayout.class);
    target.mColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_ct_column_rcy, "field 'mColumnRecyclerView'", RecyclerView.class);
    target.mCourseLl = Utils.findRequiredViewAsType(source, R.id.act_ct_course_ll, "field 'mCourseLl'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.act_course_type_scv, "field 'mScrollView'", DetailScrollView.class);
    target.mCourseDetailRl = Utils.findRequiredViewAsType(source, R.id.course_detail_rl, "field 'mCourseDetailRl'", RelativeLayout.class);
    // Both order_rl1 and order_rl forward to the same clickOrder, so that handler can only tell
    // the two apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.order_rl1, "field 'mOrderRL1' and method 'clickOrder'");
    target.mOrderRL1 = Utils.castView(view, R.id.order_rl1, "field 'mOrderRL1'", RelativeLayout.class);
    orderRl1Bound = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click from any such
    // listener has been handled, which filters rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder(p0);
      }
    });
    target.mOrderTv1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'mOrderTv1'", TextView.class);
    target.mOrderIv1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'mOrderIv1'", TextView.class);
    target.mSelectRl1 = Utils.findRequiredViewAsType(source, R.id.select_rl1, "field 'mSelectRl1'", RelativeLayout.class);
    // Each radio button gets two listeners. onCheckedChanged fires on every state change,
    // including a programmatic setChecked and being unchecked. The click listener fires only on a
    // user tap, even when the button was already checked.
    view = Utils.findRequiredView(source, R.id.rbtn_time1, "field 'mRbtnTime1', method 'onCheckedChangeListener', and method 'clickType'");
    target.mRbtnTime1 = Utils.castView(view, R.id.rbtn_time1, "field 'mRbtnTime1'", RadioButton.class);
    rbtnTime1Bound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
    // heat1 shares both handlers with time1, so onCheckedChangeListener and clickType must
    // distinguish the two by the button passed in.
    view = Utils.findRequiredView(source, R.id.rbtn_heat1, "field 'mRbtnHeat1', method 'onCheckedChangeListener', and method 'clickType'");
    target.mRbtnHeat1 = Utils.castView(view, R.id.rbtn_heat1, "field 'mRbtnHeat1'", RadioButton.class);
    rbtnHeat1Bound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mDetail'", RelativeLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'mTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_rl, "field 'mOrder' and method 'clickOrder'");
    target.mOrder = Utils.castView(view, R.id.order_rl, "field 'mOrder'", RelativeLayout.class);
    orderRlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder(p0);
      }
    });
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mOrderTv'", TextView.class);
    target.mOrderIv = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mOrderIv'", TextView.class);
    // select_rl2 and blank both forward to clickBlankView.
    view = Utils.findRequiredView(source, R.id.select_rl2, "field 'mSelectRl' and method 'clickBlankView'");
    target.mSelectRl = Utils.castView(view, R.id.select_rl2, "field 'mSelectRl'", RelativeLayout.class);
    selectRl2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlankView(p0);
      }
    });
    // The second pair of buttons uses the separate onCheckedChangeListener2 and clickType2
    // handlers, so its events stay apart from the time1/heat1 pair.
    view = Utils.findRequiredView(source, R.id.rbtn_time2, "field 'mRbtnTime2', method 'onCheckedChangeListener2', and method 'clickType2'");
    target.mRbtnTime2 = Utils.castView(view, R.id.rbtn_time2, "field 'mRbtnTime2'", RadioButton.class);
    rbtnTime2Bound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener2(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_heat2, "field 'mRbtnHeat2', method 'onCheckedChangeListener2', and method 'clickType2'");
    target.mRbtnHeat2 = Utils.castView(view, R.id.rbtn_heat2, "field 'mRbtnHeat2'", RadioButton.class);
    rbtnHeat2Bound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangeListener2(p0, p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType2(p0);
      }
    });
    // back_iv, search_rl and blank are looked up only to attach listeners; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backIvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl, "method 'search'");
    searchRlBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.blank, "method 'clickBlankView'");
    blankBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlankView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields sees null.
    target.mCourseTitleTv = null;
    target.mColumnLl = null;
    target.mColumnRecyclerView = null;
    target.mCourseLl = null;
    target.mScrollView = null;
    target.mCourseDetailRl = null;
    target.mOrderRL1 = null;
    target.mOrderTv1 = null;
    target.mOrderIv1 = null;
    target.mSelectRl1 = null;
    target.mRbtnTime1 = null;
    target.mRbtnHeat1 = null;
    target.mDetail = null;
    target.mTab = null;
    target.mOrder = null;
    target.mOrderTv = null;
    target.mOrderIv = null;
    target.mSelectRl = null;
    target.mRbtnTime2 = null;
    target.mRbtnHeat2 = null;

    // Each anonymous listener holds the activity as target, so it is removed from its view.
    // Otherwise the view tree would keep the activity reachable.
    orderRl1Bound.setOnClickListener(null);
    orderRl1Bound = null;
    ((CompoundButton) rbtnTime1Bound).setOnCheckedChangeListener(null);
    rbtnTime1Bound.setOnClickListener(null);
    rbtnTime1Bound = null;
    ((CompoundButton) rbtnHeat1Bound).setOnCheckedChangeListener(null);
    rbtnHeat1Bound.setOnClickListener(null);
    rbtnHeat1Bound = null;
    orderRlBound.setOnClickListener(null);
    orderRlBound = null;
    selectRl2Bound.setOnClickListener(null);
    selectRl2Bound = null;
    ((CompoundButton) rbtnTime2Bound).setOnCheckedChangeListener(null);
    rbtnTime2Bound.setOnClickListener(null);
    rbtnTime2Bound = null;
    ((CompoundButton) rbtnHeat2Bound).setOnCheckedChangeListener(null);
    rbtnHeat2Bound.setOnClickListener(null);
    rbtnHeat2Bound = null;
    backIvBound.setOnClickListener(null);
    backIvBound = null;
    searchRlBound.setOnClickListener(null);
    searchRlBound = null;
    blankBound.setOnClickListener(null);
    blankBound = null;
  }
}
