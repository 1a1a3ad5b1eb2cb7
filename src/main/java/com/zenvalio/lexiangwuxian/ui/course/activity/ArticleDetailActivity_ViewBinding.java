/*
 * Connects ArticleDetailActivity's view fields and click handlers to its inflated layout, and
 * disconnects them later. The constructor finds each required view by id in the source hierarchy,
 * casts it to the field's type and stores it on the activity. Clickable views also get a debounced
 * listener that forwards to an activity method, and each is kept in a private field. unbind() is
 * the reverse: it nulls the activity's fields, removes every listener and drops the private
 * references, so the activity stops holding the views. It may be called only once per binding.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.widget.ElasticImageScrollView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call.
   */
  private ArticleDetailActivity target;

  /**
   * These private View fields exist only so unbind() can reach each clickable view and remove its
   * listener. Views that are also exposed as activity fields, such as mAttendTv1, are the same
   * objects stored twice.
   */
  private View attendTv1View;

  private View attendTv2View;

  private View praiseIconView;

  private View shareRlView;

  private View backTvView;

  private View shareTvView;

  private View wxLlView;

  private View friendsLlView;

  private View qqLlView;

  private View linkLlView;

  private View closeTvView;

  private View shareQqLlView;

  private View shareWxLlView;

  private View shareFriendLlView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted description goes into that error message, so a layout mismatch fails here at bind
    // time rather than later as a null field.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticImageScrollView.class);
    target.mTopTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTopTitleLl'", LinearLayout.class);
    target.mTopHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_title_head, "field 'mTopHeadImg'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTopTitle'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_title_tv, "field 'mTitleTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.frag_ad_author_avatar_iv, "field 'mAvatarIv'", ImageView.class);
    target.mAuthorNameTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_author_name_tv, "field 'mAuthorNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_date_tv, "field 'mDateTv'", TextView.class);
    // Clickable fields take two steps: findRequiredView fetches the untyped view for the listener,
    // then castView checks and narrows the same view for the field. This view is used three ways:
    // as the typed field, as the stored reference for unbinding, and as the listener host.
    view = Utils.findRequiredView(source, R.id.frag_ad_attention_tv1, "field 'mAttendTv1' and method 'clickAttend'");
    target.mAttendTv1 = Utils.castView(view, R.id.frag_ad_attention_tv1, "field 'mAttendTv1'", TextView.class);
    attendTv1View = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has been
    // handled, so a fast double tap calls clickAttend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAttend();
      }
    });
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mAvatarIv1 = Utils.findRequiredViewAsType(source, R.id.frag_ad_big_avatar_iv, "field 'mAvatarIv1'", ImageView.class);
    target.mAuthorNameTv1 = Utils.findRequiredViewAsType(source, R.id.frag_ad_author_name1_tv, "field 'mAuthorNameTv1'", TextView.class);
    target.mAuthorDesTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_author_des_tv, "field 'mAuthorDesTv'", TextView.class);
    // Both attend views forward to the same clickAttend() with no argument, so the handler cannot
    // tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.frag_ad_attention_tv2, "field 'mAttendTv2' and method 'clickAttend'");
    target.mAttendTv2 = Utils.castView(view, R.id.frag_ad_attention_tv2, "field 'mAttendTv2'", TextView.class);
    attendTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAttend();
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.frag_article_detail_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_end_tv, "field 'mEndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_ad_praise_icon, "field 'mPraiseIcon' and method 'clickPraise'");
    target.mPraiseIcon = Utils.castView(view, R.id.frag_ad_praise_icon, "field 'mPraiseIcon'", TextView.class);
    praiseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPraise();
      }
    });
    target.mPraiseCountTv = Utils.findRequiredViewAsType(source, R.id.frag_ad_praise_count_tv, "field 'mPraiseCountTv'", TextView.class);
    // The share container is both a typed field and a click target. Taps on the container itself
    // go to clickShareRlBlank.
    view = Utils.findRequiredView(source, R.id.frag_ad_share_rl, "field 'mShareRl' and method 'clickShareRlBlank'");
    target.mShareRl = Utils.castView(view, R.id.frag_ad_share_rl, "field 'mShareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareRlBlank();
      }
    });
    // Views bound for clicks only have no activity field. The private field is the only remaining
    // reference, and unbind() uses it.
    view = Utils.findRequiredView(source, R.id.frag_ad_back_tv, "method 'clickBack'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_share_tv, "method 'clickShare'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
    // share(v) receives the tapped view. The wx, friends, qq, link and close views all route to
    // this one method, so the handler must tell them apart through v.
    view = Utils.findRequiredView(source, R.id.frag_ad_wx_ll, "method 'share'");
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_friends_ll, "method 'share'");
    friendsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_qq_ll, "method 'share'");
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_link_ll, "method 'share'");
    linkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_close_tv, "method 'share'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    // shareQQ(v) is wired to three views (qq, wx, friend) in the same way, with the tapped view
    // passed through.
    view = Utils.findRequiredView(source, R.id.frag_ad_share_qq_ll, "method 'shareQQ'");
    shareQqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQQ(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_share_wx_ll, "method 'shareQQ'");
    shareWxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQQ(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_ad_share_friend_ll, "method 'shareQQ'");
    shareFriendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQQ(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind() finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields ends the activity's references to views from the bound layout.
    target.mScrollView = null;
    target.mTopTitleLl = null;
    target.mTopHeadImg = null;
    target.mTopTitle = null;
    target.mTitleTv = null;
    target.mAvatarIv = null;
    target.mAuthorNameTv = null;
    target.mDateTv = null;
    target.mAttendTv1 = null;
    target.mRecommendTv = null;
    target.mAvatarIv1 = null;
    target.mAuthorNameTv1 = null;
    target.mAuthorDesTv = null;
    target.mAttendTv2 = null;
    target.mContentLl = null;
    target.mEndTv = null;
    target.mPraiseIcon = null;
    target.mPraiseCountTv = null;
    target.mShareRl = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. The view reference is then dropped as well.
    attendTv1View.setOnClickListener(null);
    attendTv1View = null;
    attendTv2View.setOnClickListener(null);
    attendTv2View = null;
    praiseIconView.setOnClickListener(null);
    praiseIconView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    friendsLlView.setOnClickListener(null);
    friendsLlView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    linkLlView.setOnClickListener(null);
    linkLlView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    shareQqLlView.setOnClickListener(null);
    shareQqLlView = null;
    shareWxLlView.setOnClickListener(null);
    shareWxLlView = null;
    shareFriendLlView.setOnClickListener(null);
    shareFriendLlView = null;
  }
}
