/*
 * Ties UserInfoActivity's annotated view fields and click handlers to the views under a root view,
 * and undoes that in unbind. The constructor looks up each required view and stores it in the
 * target's field. Each clickable row's view is kept in a field of its own and given a
 * DebouncingOnClickListener that calls the matching handler. unbind clears the target's view
 * fields, detaches each listener and drops the saved views; a second call throws.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so it also marks whether this binding has been released.
   */
  private UserInfoActivity target;

  /**
   * Each clickable view is held only so unbind can remove the listener from that same view.
   */
  private View view2131296487;

  private View view2131296447;

  private View view2131296448;

  private View view2131296451;

  private View view2131296439;

  private View view2131296444;

  private View view2131296483;

  private View view2131296484;

  private View view2131296437;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.act_user_info_headimg_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.act_user_info_account_tv, "field 'mAccountTv'", TextView.class);
    target.mCurIntegralTv1 = Utils.findRequiredViewAsType(source, R.id.act_user_info_current_integral_tv1, "field 'mCurIntegralTv1'", TextView.class);
    target.mCurIntegralTv2 = Utils.findRequiredViewAsType(source, R.id.act_user_info_current_integral_tv2, "field 'mCurIntegralTv2'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.act_user_info_nickname_tv, "field 'mNickNameTv'", TextView.class);
    target.mSexualTv = Utils.findRequiredViewAsType(source, R.id.act_user_info_sexual_tv, "field 'mSexualTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.act_user_info_birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mPayPassTv = Utils.findRequiredViewAsType(source, R.id.act_ui_setting_paypass_tv, "field 'mPayPassTv'", TextView.class);
    // The shared local is saved to its own field before the next lookup reuses it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    // The debouncing listener drops clicks that come before the last handled click is reset, so a
    // quick double tap does not open a picker or fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handlers take no arguments.
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_headimg_rl, "method 'avatar'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_nickname_ll, "method 'nickName'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_sexual_ll, "method 'sexual'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexual();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_birthday_ll, "method 'birthday'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_email_ll, "method 'email'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.aui_setting_login_pwd_ll, "method 'settingLoginPassword'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingLoginPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.aui_setting_pay_pwd_ll, "method 'settingPayPassword'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingPayPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_user_info_binding_ll, "method 'binding'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.binding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice on one instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as released even while the steps below run.
    this.target = null;

    // Nulling the fields stops the activity from holding views after release.
    target.mAvatarIv = null;
    target.mAccountTv = null;
    target.mCurIntegralTv1 = null;
    target.mCurIntegralTv2 = null;
    target.mNickNameTv = null;
    target.mSexualTv = null;
    target.mBirthdayTv = null;
    target.mPayPassTv = null;

    // Each anonymous listener holds the target, so it is removed from the view before the
    // reference is dropped.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
