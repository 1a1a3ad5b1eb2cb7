/*
 * Assigns the download switch to the fragment and wires back_iv so a click pops the fragment
 * through clickBack. unbind clears the switch field and the back listener, and it throws if the
 * binding was already cleared.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

/**
 * Binds the download switch and routes back_iv to clickBack.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View backView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if frag_setting_down_switch is missing from the layout or is not a
    // Switch, so a layout change shows up at once.
    target.mDownSwitch = Utils.findRequiredViewAsType(source, R.id.frag_setting_down_switch, "field 'mDownSwitch'", Switch.class);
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
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownSwitch = null;

    // Removing the listener stops back_iv from reaching the fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
