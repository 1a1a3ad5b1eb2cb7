/*
 * Binds FPIntroductionFragment's editor and counter fields, and its back and save clicks, to the
 * inflated layout, and releases them in unbind. The two clickable views are kept in fields only so
 * unbind can detach their listeners afterwards.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class FPIntroductionFragment_ViewBinding implements Unbinder {

  private FPIntroductionFragment target;

  private View view2131296487;
  private View view2131296677;

  @UiThread
  public FPIntroductionFragment_ViewBinding(final FPIntroductionFragment target, View source) {
    this.target = target;

    target.mEditText = Utils
        .findRequiredViewAsType(source, R.id.frag_fi_edit_et, "field 'mEditText'", EditText.class);
    target.mCountTv = Utils
        .findRequiredViewAsType(source, R.id.frag_fi_count_tv, "field 'mCountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so clickBack is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_fi_save_tv, "method 'save'");
    view2131296677 = view;
    // The same debouncing applies to save, so a double tap does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FPIntroductionFragment target = this.target;
    if (target == null) {
      // unbind may run only once; a second call finds target null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEditText = null;
    target.mCountTv = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
