/*
 * Connects BindFragment to its layout. The constructor looks up the six status views by id and
 * stores them in the fragment's fields. It then attaches click listeners to the back button and
 * the three platform rows, and each listener calls the matching fragment method. The four
 * clickable views are kept in fields so that unbind can detach their listeners and drop those
 * references along with the fragment's view fields.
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

public class BindFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private BindFragment target;

  private View view2131296487;

  private View view2131296638;

  private View view2131296632;

  private View view2131296635;

  @UiThread
  public BindFragment_ViewBinding(final BindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to be a TextView; the quoted text names the field
    // in the error raised when it does not.
    target.mWeixinIv = Utils.findRequiredViewAsType(source, R.id.frag_binding_wx_iv, "field 'mWeixinIv'", TextView.class);
    target.mWeixinTv = Utils.findRequiredViewAsType(source, R.id.frag_binding_wx_tv, "field 'mWeixinTv'", TextView.class);
    target.mQQIv = Utils.findRequiredViewAsType(source, R.id.frag_binding_qq_iv, "field 'mQQIv'", TextView.class);
    target.mQQTv = Utils.findRequiredViewAsType(source, R.id.frag_binding_qq_tv, "field 'mQQTv'", TextView.class);
    target.mWeBlogIv = Utils.findRequiredViewAsType(source, R.id.frag_binding_wb_iv, "field 'mWeBlogIv'", TextView.class);
    target.mWeBlogTv = Utils.findRequiredViewAsType(source, R.id.frag_binding_wb_tv, "field 'mWeBlogTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'clickBack'");
    view2131296487 = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so a double
    // tap does not start two authorizations or pops.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_binding_wx_ll, "method 'clickWeixin'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_binding_qq_ll, "method 'clickQQ'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_binding_wb_ll, "method 'clickWeBlog'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeBlog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeixinIv = null;
    target.mWeixinTv = null;
    target.mQQIv = null;
    target.mQQTv = null;
    target.mWeBlogIv = null;
    target.mWeBlogTv = null;

    // Listeners are removed because each one holds the fragment through the captured target.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
