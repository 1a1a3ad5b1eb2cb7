/*
 * Connects the course detail screen's layout to CourseDetailActivity by looking up each view by
 * id, storing it in the activity's fields, and routing taps on six views to the activity's handler
 * methods. The constructor does all the binding in one pass, and unbind undoes it by clearing the
 * activity's view fields and detaching every listener it attached. Binding has to happen after the
 * layout is inflated, and unbind may run only once per binding object.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zenvalio.lexiangwuxian.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Each view-typed field here keeps a clicked view so unbind can detach its listener later;
   * back_iv and act_cd_buy_course_tv have no activity field, so these are the only references to
   * them.
   */
  private View view2131296334;

  private View view2131296330;

  private View view2131296337;

  private View view2131296343;

  private View view2131296487;

  private View view2131296328;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // This form searches the whole window's decor view, so it only works once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view is not the expected class, so a layout change that drops or
    // retypes a view fails here at bind time.
    target.mUnpayRl = Utils.findRequiredViewAsType(source, R.id.act_cd_unpay_rl, "field 'mUnpayRl'", RelativeLayout.class);
    target.mJzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJzVideoPlayerStandard'", JZVideoPlayerStandard.class);
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.act_cd_title_tv, "field 'mCourseTitleTv'", TextView.class);
    target.mCourseDescTv = Utils.findRequiredViewAsType(source, R.id.act_cd_desc_tv, "field 'mCourseDescTv'", TextView.class);
    target.mAuthorNameTv = Utils.findRequiredViewAsType(source, R.id.act_cd_author_name_tv, "field 'mAuthorNameTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.act_cd_duration_tv, "field 'mDurationTv'", TextView.class);
    // One lookup serves both the field and the click handler; the view is found once, then cast to
    // TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.act_cd_download_tv, "field 'mDownloadTv' and method 'downloadCourse'");
    target.mDownloadTv = Utils.castView(view, R.id.act_cd_download_tv, "field 'mDownloadTv'", TextView.class);
    view2131296334 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // fast double tap calls downloadCourse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadCourse();
      }
    });
    target.mWatchCountTv = Utils.findRequiredViewAsType(source, R.id.act_cd_watch_count_tv, "field 'mWatchCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_cd_collect_tv, "field 'mColletStateTv' and method 'collectCourse'");
    target.mColletStateTv = Utils.castView(view, R.id.act_cd_collect_tv, "field 'mColletStateTv'", TextView.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectCourse();
      }
    });
    target.mRecTextTv = Utils.findRequiredViewAsType(source, R.id.act_cd_rec_text_tv, "field 'mRecTextTv'", TextView.class);
    target.mCourseInfoTv = Utils.findRequiredViewAsType(source, R.id.act_cd_course_info_tv, "field 'mCourseInfoTv'", TextView.class);
    target.mAuthorInfoTv = Utils.findRequiredViewAsType(source, R.id.act_cd_author_info_tv, "field 'mAuthorInfoTv'", TextView.class);
    target.mVedioInfoTv = Utils.findRequiredViewAsType(source, R.id.act_cd_vedio_info_tv, "field 'mVedioInfoTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_cd_course_rcv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.act_cd_join_vip_tv, "field 'mJoinVipTv' and method 'setmJoinVipTv'");
    target.mJoinVipTv = Utils.castView(view, R.id.act_cd_join_vip_tv, "field 'mJoinVipTv'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmJoinVipTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_cd_to_pay_tv, "field 'mToPayTv' and method 'payForCourse2'");
    target.mToPayTv = Utils.castView(view, R.id.act_cd_to_pay_tv, "field 'mToPayTv'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForCourse2();
      }
    });
    target.mPurcharseLl = Utils.findRequiredViewAsType(source, R.id.act_cd_unpurchased_ll, "field 'mPurcharseLl'", LinearLayout.class);
    // Only a click handler is bound for back_iv, so the activity has no field for it and
    // view2131296487 is its only reference.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_cd_buy_course_tv, "method 'payForCourse1'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForCourse1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // The target is nulled right after this check, so a second unbind reaches this throw instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not touch them.
    target.mUnpayRl = null;
    target.mJzVideoPlayerStandard = null;
    target.mCourseTitleTv = null;
    target.mCourseDescTv = null;
    target.mAuthorNameTv = null;
    target.mDurationTv = null;
    target.mDownloadTv = null;
    target.mWatchCountTv = null;
    target.mColletStateTv = null;
    target.mRecTextTv = null;
    target.mCourseInfoTv = null;
    target.mAuthorInfoTv = null;
    target.mVedioInfoTv = null;
    target.recyclerView = null;
    target.mJoinVipTv = null;
    target.mToPayTv = null;
    target.mPurcharseLl = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
