/*
 * Attaches the tab layout and the view pager to FPTabActivity's fields, and connects the back view
 * to clickBack. unbind clears both and may run only once.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.lexiangwuxian.R;

public class FPTabActivity_ViewBinding implements Unbinder {
  private FPTabActivity target;

  private View view2131296681;

  @UiThread
  public FPTabActivity_ViewBinding(FPTabActivity target) {
    // With only the activity given, its window decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPTabActivity_ViewBinding(final FPTabActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.frag_fp_tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_fp_tab_viewpager, "field 'viewPager'", ViewPager.class);
    // The back view fills no field; its only job is to carry the click listener.
    view = Utils.findRequiredView(source, R.id.frag_fpt_back_iv, "method 'clickBack'");
    view2131296681 = view;
    // The debouncing listener drops rapid repeat taps on the back view.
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
    FPTabActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the back view from calling into the unbound activity.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
