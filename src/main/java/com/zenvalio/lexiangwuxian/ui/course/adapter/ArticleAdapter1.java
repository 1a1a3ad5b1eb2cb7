/*
 * Binds Article items into the compact item_article_simple layout, showing only the title and
 * cover image, and opens the article detail page on tap. The last row gets extra right-hand
 * padding, and every other row has its padding reset.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;

import java.util.List;

public class ArticleAdapter1 extends BaseQuickAdapter<Article, BaseViewHolder> {

  public ArticleAdapter1(@Nullable List data) {
    super(R.layout.item_article_simple, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final Article item) {
    helper.setText(R.id.item_article_title_tv, item.title)
        .addOnClickListener(R.id.item_article_simple_root_ll);

    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_article_iv),
        "http://media.example/" + item.imgUrl);

    // The listener is attached again on every bind, so a recycled row always opens the article it
    // currently shows.
    helper.getView(R.id.item_article_simple_root_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ArticleDetailActivity.startAction(mContext, item._id);
      }
    });

    LinearLayout root = helper.getView(R.id.item_article_simple_root_ll);
    // getAdapterPosition is compared with the list size to find the last row. With 5 items, only
    // position 4 takes the 10dp right padding.
    int position = helper.getAdapterPosition();
    // Both branches set padding so that a recycled view never keeps the last row's right padding.
    if (position == mData.size() - 1){
      root.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(10), 0);
    } else {
      // A reused view gets back the layout's padding: 12dp left only.
      root.setPadding(ConvertUtils.dp2px(12), 0, 0, 0);
    }
  }
}
