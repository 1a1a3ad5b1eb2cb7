/*
 * Connects InvitationFragment to its inflated layout. The constructor looks up the avatar, name
 * and list container into the fragment's fields, and attaches debounced click listeners to the
 * back, WeChat and Moments views that call clickBack, shareToWX and shareToWXMoments. Each clicked
 * view is kept in a field so that unbind, which may run only once, can detach its listener and
 * clear every reference.
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  private View view2131296684;

  private View view2131297200;

  private View view2131297199;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_invitation_avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.frag_invitation_username_tv, "field 'mUserNameTv'", TextView.class);
    target.mListRl = Utils.findRequiredViewAsType(source, R.id.frag_invitation_rl, "field 'mListRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_invitation_back_tv, "method 'clickBack'");
    view2131296684 = view;
    // DebouncingOnClickListener runs only the first of several clicks that arrive before the
    // previous one has finished being handled, so a quick double tap leads to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_share_ll, "method 'shareToWX'");
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_moments_share_ll, "method 'shareToWXMoments'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToWXMoments();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // A second call throws, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIv = null;
    target.mUserNameTv = null;
    target.mListRl = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
