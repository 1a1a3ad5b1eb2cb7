/*
 * Connects CommendFragment to its inflated layout. The constructor looks up the scroll view, the
 * banner, four RecyclerViews and the mask text by id and stores them in the fragment's fields. It
 * also sends clicks on the mask to the fragment's mask method. unbind clears those fields and the
 * mask listener, and it must run once, after which the fragment's bound fields are null.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.MyRecyclerview;
import com.zenvalio.lexiangwuxian.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class CommendFragment_ViewBinding implements Unbinder {
  private CommendFragment target;

  /**
   * This field holds the mask view only so that unbind can remove its click listener.
   */
  private View view2131296652;

  @UiThread
  public CommendFragment_ViewBinding(final CommendFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.frag_commend_scrollview, "field 'mScrollView'", ObservableScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.frag_commend_banner, "field 'banner'", Banner.class);
    target.commendRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_commned_rcv, "field 'commendRecyclerView'", RecyclerView.class);
    target.rankRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_commend_rank_rcv, "field 'rankRecyclerView'", RecyclerView.class);
    target.deepArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_commend_deepth_rcv, "field 'deepArticleRecyclerView'", MyRecyclerview.class);
    target.allArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.frag_commned_rcv2, "field 'allArticleRecyclerView'", RecyclerView.class);
    // A missing view for any of these ids makes findRequiredView throw, and the description text
    // names the field and the method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.frag_commend_mask_tv, "field 'mMaskTv' and method 'mask'");
    target.mMaskTv = Utils.castView(view, R.id.frag_commend_mask_tv, "field 'mMaskTv'", TextView.class);
    view2131296652 = view;
    // A click that arrives right after another click is dropped, so a fast double tap on the mask
    // calls mask only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendFragment target = this.target;
    // Clearing target first makes a second call throw instead of working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.banner = null;
    target.commendRecyclerView = null;
    target.rankRecyclerView = null;
    target.deepArticleRecyclerView = null;
    target.allArticleRecyclerView = null;
    target.mMaskTv = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the mask
    // view no longer keeps it reachable.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
