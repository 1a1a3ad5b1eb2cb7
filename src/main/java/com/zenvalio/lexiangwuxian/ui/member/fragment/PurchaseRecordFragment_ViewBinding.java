/*
 * Binds PurchaseRecordFragment's empty-message TextView and its two section LinearLayouts from the
 * inflated layout by id, and sends clicks on the back view to clickBack. The back view is held in
 * a field so that unbind can remove its listener. unbind then clears the three fragment fields and
 * refuses a second call.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class PurchaseRecordFragment_ViewBinding implements Unbinder {
  private PurchaseRecordFragment target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View view2131296487;

  @UiThread
  public PurchaseRecordFragment_ViewBinding(final PurchaseRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.frag_ph_empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mColumnLl = Utils.findRequiredViewAsType(source, R.id.frag_ph_column_ll, "field 'mColumnLl'", LinearLayout.class);
    target.mCourseLl = Utils.findRequiredViewAsType(source, R.id.frag_ph_course_ll, "field 'mCourseLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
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
    PurchaseRecordFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyTv = null;
    target.mColumnLl = null;
    target.mCourseLl = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
