/*
 * Connects ColumnDetailActivity's view fields and click handlers to its layout, and undoes the
 * connection later. The constructor finds each required id, casts it to the field's type and
 * attaches debounced listeners that call the activity's click methods. The clickable views are
 * kept in private fields so that unbind() can detach their listeners after clearing the activity's
 * fields. unbind() is allowed once per binding.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ColumnDetailActivity_ViewBinding implements Unbinder {
  private ColumnDetailActivity target;

  /**
   * These references exist only so unbind() can remove each listener. None of these views is
   * stored on the activity.
   */
  private View backTvView;

  private View courseDetailLlView;

  private View downloadLlView;

  private View collectLlView;

  private View orderLlView;

  @UiThread
  public ColumnDetailActivity_ViewBinding(ColumnDetailActivity target) {
    // Resolves ids across the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnDetailActivity_ViewBinding(final ColumnDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the named class, and the
    // quoted text identifies the field in that error.
    target.mColumnTitleTv = Utils.findRequiredViewAsType(source, R.id.course_column_title_tv, "field 'mColumnTitleTv'", TextView.class);
    target.mColumnDescTv = Utils.findRequiredViewAsType(source, R.id.course_column_desc_tv, "field 'mColumnDescTv'", TextView.class);
    target.mThemeIv = Utils.findRequiredViewAsType(source, R.id.course_column_theme_iv, "field 'mThemeIv'", ImageView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.course_column_share_tv, "field 'mShareTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_course_column_detail_rcv, "field 'recyclerView'", RecyclerView.class);
    // The cast class must match the activity's declared field type. The collect and order icons
    // are declared as TextView and are found that way here.
    target.mCollectIv = Utils.findRequiredViewAsType(source, R.id.act_cd_collect_iv, "field 'mCollectIv'", TextView.class);
    target.mCollectTv = Utils.findRequiredViewAsType(source, R.id.act_cd_collect_tv, "field 'mCollectTv'", TextView.class);
    target.mOrderIv = Utils.findRequiredViewAsType(source, R.id.act_cd_order_iv, "field 'mOrderIv'", TextView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.act_cd_order_tv, "field 'mOrderTv'", TextView.class);
    // Each click view gets a DebouncingOnClickListener, which ignores a repeat tap that arrives
    // before the previous tap is handled. The listener calls the activity method named in the
    // description.
    view = Utils.findRequiredView(source, R.id.course_column_back_tv, "method 'clickBack'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_course_column_detail_ll, "method 'clickCourseDetail'");
    courseDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCourseDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_course_column_download_ll, "method 'downloadCourse'");
    downloadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_course_column_collect_ll, "method 'collectCourse'");
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collectCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_cd_order_ll, "method 'orderCourse'");
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderCourse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColumnTitleTv = null;
    target.mColumnDescTv = null;
    target.mThemeIv = null;
    target.mShareTv = null;
    target.recyclerView = null;
    target.mCollectIv = null;
    target.mCollectTv = null;
    target.mOrderIv = null;
    target.mOrderTv = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    backTvView.setOnClickListener(null);
    backTvView = null;
    courseDetailLlView.setOnClickListener(null);
    courseDetailLlView = null;
    downloadLlView.setOnClickListener(null);
    downloadLlView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    orderLlView.setOnClickListener(null);
    orderLlView = null;
  }
}
