/*
 * Binds Article items into item_article rows showing a title, a byline, a release date and a cover
 * image, and opens the article detail page on tap. Two caller-set flags choose which parts of the
 * byline appear. Both flags are read during each bind, so a change only shows on rows bound
 * afterwards, for example after notifyDataSetChanged.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 专栏文章列表item
 */
public class ArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
  /**
   * When true, the byline leaves out the author name, unless the article type is also hidden (see
   * the branch order in convert).
   */
  private boolean isHideAuthorName;
  private boolean isHideArticleType;

  public void setHideAuthorName(boolean hideAuthorName) {
    isHideAuthorName = hideAuthorName;
  }

  public void setHideArticleType(boolean hideArticleType) {
    isHideArticleType = hideArticleType;
  }

  public ArticleAdapter(@Nullable List data) {
    super(R.layout.item_article, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final Article item) {
    helper.setText(R.id.item_article_title_tv, item.title)
        .setText(R.id.item_article_desc_tv, item.columnName + " " + item.authorName)
        .setText(R.id.item_article_date_tv,
            TimeUtils.millis2String(item.relTime, new SimpleDateFormat("yyyy-MM-dd")))
        .addOnClickListener(R.id.item_article_root_ll);

    TextView authorNameTV = helper.getView(R.id.item_article_desc_tv);
    // Byline cases for column "A" and author "B": no flag set gives "A·B", hiding the type gives
    // "B", hiding only the author gives "A". Because isHideArticleType is tested first, setting
    // both flags still shows "B".
    if (!isHideAuthorName && !isHideArticleType) {
      //不隐藏作者名和文章类型
      authorNameTV.setText(item.columnName + "·" + item.authorName);
    } else {
      if (isHideArticleType) {
        //不显示 "文章的类型"
        authorNameTV.setText(item.authorName);
      } else if (isHideAuthorName) {
        //不显示作者名
        authorNameTV.setText(item.columnName);
      }
    }

    // The cover address is the fixed media host prefix with the article's imgUrl appended.
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_article_iv),
        "http://media.example/" + item.imgUrl);

    // A new listener that captures this bind's item is attached each time, so a recycled row opens
    // the article it now shows.
    helper.getView(R.id.item_article_root_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ArticleDetailActivity.startAction(mContext, item._id);
      }
    });
  }
}
