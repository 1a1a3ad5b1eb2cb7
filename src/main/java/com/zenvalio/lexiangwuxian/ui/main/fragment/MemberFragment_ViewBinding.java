/*
 * Binds MemberFragment's seven view fields and ten click handlers to views in the fragment's
 * inflated layout. The constructor looks up every id in source. Each click view is kept in its own
 * field so that unbind can detach its listener. unbind nulls the fields and listeners and must be
 * called only once, because a second call throws. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops further clicks on any bound view until the main thread
 * has handled the first.
 */
package com.zenvalio.lexiangwuxian.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null then marks the bindings as cleared.
   */
  private MemberFragment target;

  /**
   * Each view* field holds one clickable view only so unbind can remove its listener.
   */
  private View view2131296710;

  private View view2131296698;

  private View view2131296705;

  private View view2131296700;

  private View view2131296711;

  private View view2131296706;

  private View view2131296708;

  private View view2131296714;

  private View view2131296697;

  private View view2131296701;

  @UiThread
  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each click view in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, if the id is absent or the view has another type.
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.frag_member_user_iv, "field 'mUserImg'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.frag_member_user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mPayingMemberCountTv = Utils.findRequiredViewAsType(source, R.id.frag_member_paying_count_tv, "field 'mPayingMemberCountTv'", TextView.class);
    target.mFreeMemberCountTv = Utils.findRequiredViewAsType(source, R.id.frag_member_free_count_tv, "field 'mFreeMemberCountTv'", TextView.class);
    target.mFPtv = Utils.findRequiredViewAsType(source, R.id.frag_member_is_fp_tv, "field 'mFPtv'", TextView.class);
    target.mPromoteIntegralTv = Utils.findRequiredViewAsType(source, R.id.frag_member_promote_integral_tv, "field 'mPromoteIntegralTv'", TextView.class);
    target.mSaleRankTv = Utils.findRequiredViewAsType(source, R.id.frag_member_sale_rank_tv, "field 'mSaleRankTv'", TextView.class);
    // Click views are looked up as plain View, because only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.frag_member_setting_tv, "method 'setting'");
    view2131296710 = view;
    // Because of debouncing, a fast double tap adds SettingFragment once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_edit_userinfo_rl, "method 'editUserInfo'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_paying_ll, "method 'gotoPayingMemberActivity'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPayingMemberActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_free_ll, "method 'gotoFreeMemberActivity'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFreeMemberActivity();
      }
    });
    // This row calls tobeLCS, which decides between planner page and help text.
    view = Utils.findRequiredView(source, R.id.frag_member_to_be_lcs_ll, "method 'tobeLCS'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobeLCS();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_promote_integral_ll, "method 'promoteIntegral'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoteIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_sale_rank_ll, "method 'saleRanking'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_wallet_ll, "method 'wallet'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_cache_ll, "method 'cache'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cache();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_member_invitation_ll, "method 'invitation'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind call fails here rather than dereferencing views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.mUserImg = null;
    target.mUserNameTv = null;
    target.mPayingMemberCountTv = null;
    target.mFreeMemberCountTv = null;
    target.mFPtv = null;
    target.mPromoteIntegralTv = null;
    target.mSaleRankTv = null;

    // Removing each listener drops the anonymous class, which holds a reference to target.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
