/*
 * Looks up the article RecyclerView by id in the fragment's view and assigns it to the fragment's
 * field. unbind clears that field and the link to the fragment again.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;

/**
 * Binds the article list. There are no click bindings.
 */
public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // This throws if frag_article_rcv is missing or is not a RecyclerView, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_article_rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind fails loudly, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
