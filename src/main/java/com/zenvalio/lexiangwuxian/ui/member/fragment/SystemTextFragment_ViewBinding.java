/*
 * Gives SystemTextFragment its title and content views and wires back_iv to clickBack. unbind
 * nulls those two fields, removes the back listener and refuses a second call.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

/**
 * Binds the title and content views and routes back_iv to clickBack.
 */
public class SystemTextFragment_ViewBinding implements Unbinder {
  private SystemTextFragment target;

  private View backView;

  @UiThread
  public SystemTextFragment_ViewBinding(final SystemTextFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw at bind time when the id is missing or the view is not a TextView. A
    // layout change therefore fails at once instead of leaving a null field to fail later.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.frag_system_text_title_tv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.frag_system_text_content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    backView = view;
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
    SystemTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTv = null;

    // Without this, back_iv would keep a listener that calls into the fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
