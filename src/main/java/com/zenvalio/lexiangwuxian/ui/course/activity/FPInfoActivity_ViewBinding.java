/*
 * Connects FPInfoActivity's annotated fields and click methods to views, using the ButterKnife
 * runtime helpers. The constructor looks up each id under a root view, casts it to the field's
 * type and attaches debounced click listeners that call editIntroduction, clickAttend,
 * clickConsult and finish(View). The four clickable views are also kept in fields, so unbind can
 * detach their listeners and clear every bound field on the activity.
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

public class FPInfoActivity_ViewBinding implements Unbinder {
  private FPInfoActivity target;

  private View view2131296384;

  private View view2131296383;

  private View view2131296385;

  private View view2131296487;

  @UiThread
  public FPInfoActivity_ViewBinding(FPInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPInfoActivity_ViewBinding(final FPInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException, naming the field in the message, when an
    // id is missing from the layout.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticImageScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_in_scrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLl'", LinearLayout.class);
    target.mTitleHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'mTitleHeadImg'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTopTitle'", TextView.class);
    target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mBackgroundIv'", ImageView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_head_iv, "field 'mAvatarIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_name_tv, "field 'mNameTv'", TextView.class);
    // The description view is both a field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.act_fp_info_desc_tv, "field 'mDescTv' and method 'editIntroduction'");
    target.mDescTv = Utils.castView(view, R.id.act_fp_info_desc_tv, "field 'mDescTv'", TextView.class);
    view2131296385 = view;
    // The debouncing listener ignores further clicks until the main thread's next message runs, so
    // a fast double tap triggers editIntroduction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editIntroduction();
      }
    });
    target.mArticleCountTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_article_count_tv, "field 'mArticleCountTv'", TextView.class);
    target.mFansCountTv = Utils.findRequiredViewAsType(source, R.id.act_fp_info_fans_count_tv, "field 'mFansCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_fp_info_attention_tv, "field 'mAttentionTv' and method 'clickAttend'");
    target.mAttentionTv = Utils.castView(view, R.id.act_fp_info_attention_tv, "field 'mAttentionTv'", TextView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttend();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_fp_info_consult_tv, "field 'mConsultTv' and method 'clickConsult'");
    target.mConsultTv = Utils.castView(view, R.id.act_fp_info_consult_tv, "field 'mConsultTv'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConsult();
      }
    });
    target.mAttendLl = Utils.findRequiredViewAsType(source, R.id.act_fi_attend_ll, "field 'mAttendLl'", LinearLayout.class);
    // The back button has no field; only its view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'finish'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which matches the finish(View) overload rather than
        // Activity.finish().
        target.finish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FPInfoActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mTitleLl = null;
    target.mTitleHeadImg = null;
    target.mTopTitle = null;
    target.mBackgroundIv = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
    target.mArticleCountTv = null;
    target.mFansCountTv = null;
    target.mAttentionTv = null;
    target.mConsultTv = null;
    target.mAttendLl = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
