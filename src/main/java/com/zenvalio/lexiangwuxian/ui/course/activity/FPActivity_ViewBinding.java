/*
 * Binds FPActivity's toolbar, tab layout and view pager fields by id, without listeners, and nulls
 * them again on unbind.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.lexiangwuxian.R;

public class FPActivity_ViewBinding implements Unbinder {
  private FPActivity target;

  @UiThread
  public FPActivity_ViewBinding(FPActivity target) {
    // Searches the whole window through the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPActivity_ViewBinding(FPActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or has the wrong view class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.act_fp_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.act_fp_tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.act_fp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FPActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
