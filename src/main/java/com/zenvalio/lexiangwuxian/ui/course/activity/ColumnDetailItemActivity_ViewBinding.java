/*
 * Connects ColumnDetailItemActivity's annotated fields and click method to its views. The
 * constructor looks up the two text views and the back button under the given root view and wires
 * a click listener that calls clickBack. unbind later drops those references and may run only once
 * after construction.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class ColumnDetailItemActivity_ViewBinding implements Unbinder {
  private ColumnDetailItemActivity target;

  private View view2131296321;

  @UiThread
  public ColumnDetailItemActivity_ViewBinding(ColumnDetailItemActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnDetailItemActivity_ViewBinding(final ColumnDetailItemActivity target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.act_ccdi_contentTv, "field 'mContentTv'", TextView.class);
    target.mSubscriptionNoticeTv = Utils.findRequiredViewAsType(source, R.id.act_ccdi_subscription_noticeTv, "field 'mSubscriptionNoticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_ccdi_back_tv, "method 'clickBack'");
    view2131296321 = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mSubscriptionNoticeTv = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
