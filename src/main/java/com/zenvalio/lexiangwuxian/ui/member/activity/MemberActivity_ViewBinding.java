/*
 * Connects MemberActivity's tabLayout and viewPager fields to views found under a source view and
 * routes back_iv clicks to clickBack. unbind clears both fields and removes the listener.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.lexiangwuxian.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View view2131296487;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Looks up views from the window's decor view, which only works after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and type-checked, so a missing view or a view of another type
    // throws here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_member_tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_member_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    // DebouncingOnClickListener drops quick repeat taps, so one burst of clicks calls clickBack
    // only once.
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
    MemberActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops back_iv from keeping the activity reachable through the
    // anonymous listener.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
