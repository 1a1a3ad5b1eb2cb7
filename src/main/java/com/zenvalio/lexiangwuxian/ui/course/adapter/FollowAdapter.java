/*
 * Binds followed Article items into item_follow rows showing the author name, title, column name
 * and cover image, and opens the article detail page when the row is tapped.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

  public FollowAdapter(@Nullable List data) {
    super(R.layout.item_follow, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final Article item) {

    helper.setText(R.id.item_follow_author_name_tv, item.authorName);
    helper.setText(R.id.item_follow_title_tv, item.title);
    // The column name fills the description field of this layout.
    helper.setText(R.id.item_follow_des_tv, item.columnName);
    helper.addOnClickListener(R.id.item_follow_root_ll);

    // A listener that captures the current item is set on each bind, so a recycled row opens the
    // article it now shows.
    helper.getView(R.id.item_follow_root_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {//跳转到文章详情页
        ArticleDetailActivity.startAction(mContext, item._id);
      }
    });

    // The cover address is the fixed media host prefix with the article's imgUrl appended.
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_follow_iv),
        "http://media.example/" + item.imgUrl);
  }
}
