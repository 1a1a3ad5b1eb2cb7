/*
 * Attaches FPSelfActivity's view fields to views found by id under a root view, and connects the
 * background, description and back views to their click handlers. unbind undoes both steps. It
 * must be called at most once.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.ElasticImageScrollView;

public class FPSelfActivity_ViewBinding implements Unbinder {
  private FPSelfActivity target;

  private View view2131296930;

  private View view2131296385;

  private View view2131296487;

  @UiThread
  public FPSelfActivity_ViewBinding(FPSelfActivity target) {
    // With only the activity given, its window decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPSelfActivity_ViewBinding(final FPSelfActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // and the quoted text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticImageScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_in_scrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'mBackgroundIv' and method 'setBackgroundImage'");
    target.mBackgroundIv = Utils.castView(view, R.id.iv_new, "field 'mBackgroundIv'", ImageView.class);
    // Views that get a listener are kept in fields so unbind can detach their listeners.
    view2131296930 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackgroundImage();
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_head_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_name_tv, "field 'mNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_fp_info_desc_tv, "field 'mDescTv' and method 'editIntroduction'");
    target.mDescTv = Utils.castView(view, R.id.act_fp_info_desc_tv, "field 'mDescTv'", TextView.class);
    view2131296385 = view;
    // A tap on the description opens the introduction editor through editIntroduction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editIntroduction();
      }
    });
    target.mArticleCountTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_article_count_tv, "field 'mArticleCountTv'", TextView.class);
    target.mFansCountTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_fans_count_tv, "field 'mFansCountTv'", TextView.class);
    target.mTitleHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'mTitleHeadImg'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTopTitle'", TextView.class);
    target.mAttendLl = Utils.findRequiredViewAsType(source, R.id.act_fi_attend_ll, "field 'mAttendLl'", LinearLayout.class);
    // The back view fills no field; it is bound only for its click handler, which passes the
    // clicked view to finish(View).
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'finish'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FPSelfActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mBackgroundIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
    target.mArticleCountTv = null;
    target.mFansCountTv = null;
    target.mTitleHeadImg = null;
    target.mTopTitle = null;
    target.mAttendLl = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
