/*
 * Binds MessageFragment's tab layout, pager and add button, and routes clicks on the add button to
 * add through a debounced listener. The add button is looked up once and then cast, because the
 * same view serves both as a field and as a click target. unbind nulls the fields and removes the
 * listener, and it throws if it is called a second time.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zenvalio.lexiangwuxian.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131296715;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_message_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_message_viewpager, "field 'viewPager'", ViewPager.class);
    // The message names both the field and the method, so a missing id shows which bindings
    // failed.
    view = Utils.findRequiredView(source, R.id.frag_message_add_tv, "field 'mAddTv' and method 'add'");
    target.mAddTv = Utils.castView(view, R.id.frag_message_add_tv, "field 'mAddTv'", TextView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mAddTv = null;

    view2131296715.setOnClickListener(null);
    // Clearing the listener drops its reference to target.
    view2131296715 = null;
  }
}
