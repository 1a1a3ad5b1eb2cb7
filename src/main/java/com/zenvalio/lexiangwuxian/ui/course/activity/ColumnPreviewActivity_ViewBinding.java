/*
 * Connects a ColumnPreviewActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps on the back, purchase, pay, share and join-VIP views to the activity's
 * methods. Those five clicked views are also kept in this object's own fields so unbind can detach
 * their listeners later. unbind works only once after construction: it clears the activity fields,
 * removes the listeners and drops the target, so a second call throws.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.ExpandableTextView;

public class ColumnPreviewActivity_ViewBinding implements Unbinder {
  private ColumnPreviewActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the other view fields below do
   * the same for the purchase, pay, join-VIP and share views.
   */
  private View view2131296538;

  private View view2131296365;

  private View view2131296325;

  private View view2131296324;

  private View view2131296541;

  @UiThread
  public ColumnPreviewActivity_ViewBinding(ColumnPreviewActivity target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnPreviewActivity_ViewBinding(final ColumnPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text only describes
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.course_column_back_tv, "field 'mBackTv' and method 'clickBack'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here at bind time.
    target.mBackTv = Utils.castView(view, R.id.course_column_back_tv, "field 'mBackTv'", TextView.class);
    view2131296538 = view;
    // The debouncing listener ignores taps repeated in quick succession before it forwards to
    // clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // These views are only assigned to fields and get no listener, so this binding keeps no
    // reference of its own to them.
    target.mColumnTitleTv = Utils.findRequiredViewAsType(source, R.id.course_column_title_tv, "field 'mColumnTitleTv'", TextView.class);
    target.mColumnDescTv = Utils.findRequiredViewAsType(source, R.id.course_column_desc_tv, "field 'mColumnDescTv'", TextView.class);
    target.mColumnIv = Utils.findRequiredViewAsType(source, R.id.course_column_theme_iv, "field 'mColumnIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.course_column_contentTv, "field 'mContentTv'", ExpandableTextView.class);
    target.mSubscriptionNoticeTv = Utils.findRequiredViewAsType(source, R.id.course_column_subscription_noticeTv, "field 'mSubscriptionNoticeTv'", TextView.class);
    target.updateRecentLl = Utils.findRequiredViewAsType(source, R.id.course_column_update_recent_ll, "field 'updateRecentLl'", LinearLayout.class);
    target.mColumnRl = Utils.findRequiredViewAsType(source, R.id.course_column_update_recent_rl, "field 'mColumnRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_course_column_purchase_tv, "field 'mPurchaseTv' and method 'viewAllCourse'");
    target.mPurchaseTv = Utils.castView(view, R.id.act_course_column_purchase_tv, "field 'mPurchaseTv'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllCourse();
      }
    });
    target.mUnpurchasedLl = Utils.findRequiredViewAsType(source, R.id.act_course_column_unpurchased_ll, "field 'mUnpurchasedLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_ccp_to_pay_tv, "field 'mToPayTv' and method 'payForColumn'");
    target.mToPayTv = Utils.castView(view, R.id.act_ccp_to_pay_tv, "field 'mToPayTv'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForColumn();
      }
    });
    // Share and join-VIP have click methods but no activity field, so this binding's field is the
    // only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.course_column_share_tv, "method 'clickShare'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_ccp_join_vip_tv, "method 'clickJoinVIP'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoinVIP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnPreviewActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call even if
    // nulling fails partway.
    this.target = null;

    target.mBackTv = null;
    target.mColumnTitleTv = null;
    target.mColumnDescTv = null;
    target.mColumnIv = null;
    target.mContentTv = null;
    target.mSubscriptionNoticeTv = null;
    target.updateRecentLl = null;
    target.mColumnRl = null;
    target.mPurchaseTv = null;
    target.mUnpurchasedLl = null;
    target.mToPayTv = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
