/*
 * Lists FPInfo entries in item_fp_rank rows showing the real name, a round avatar and an optional
 * rank badge. Each row has a consult button that opens a chat with the FP's account, name and
 * split avatar address, and a detail button that opens the FP info page by account.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.chat.activity.ChatActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPInfoActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;

import java.util.List;

/**
 * FP排行榜适配器
 */

public class FPAdapter extends BaseQuickAdapter<FPInfo, BaseViewHolder> {

  /**
   * showRank is set only by the two-argument constructor, so the one-argument form leaves it false
   * and hides every badge.
   */
  private boolean showRank;
  /**
   * rankingIconTv is reassigned on every bind, so it only ever refers to the row currently being
   * bound.
   */
  private TextView rankingIconTv;

  public FPAdapter(@Nullable List data) {
    super(R.layout.item_fp_rank, data);
  }

  public FPAdapter(@Nullable List data, boolean showRank) {
    super(R.layout.item_fp_rank, data);
    this.showRank = showRank;
  }

  @Override
  protected void convert(BaseViewHolder helper, final FPInfo item) {
    helper.setText(R.id.item_fp_rank_username_tv, item.realName)
        .addOnClickListener(R.id.item_fp_rank_consult_ll).addOnClickListener(R.id.item_fp_rank_detail_ll);

    //头像
    ImageLoaderUtils.displayRound(mContext,(ImageView) helper.getView(R.id.item_fp_rank_avatar_iv), item.headImg);

    //显示排行榜图标
    rankingIconTv = helper.getView(R.id.item_fp_rank_icon_iv);
    if (showRank) {
      rankingIconTv.setVisibility(View.VISIBLE);
      // Positions 0, 1 and 2 get their own medal backgrounds, and every later row, such as
      // position 5, gets the shared ic_ranking_11 background.
      if (helper.getAdapterPosition() == 0) {
        rankingIconTv.setBackgroundResource(R.drawable.ic_rank_1);
      } else if (helper.getAdapterPosition() == 1) {
        rankingIconTv.setBackgroundResource(R.drawable.ic_rank_2);
      } else if (helper.getAdapterPosition() == 2) {
        rankingIconTv.setBackgroundResource(R.drawable.ic_rank_3);
      } else {
        rankingIconTv.setBackgroundResource(R.drawable.ic_ranking_11);
      }
    } else {
      rankingIconTv.setVisibility(View.GONE);
    }

    //咨询
    helper.getView(R.id.item_fp_rank_consult_ll).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //路由到 ChatActivity
        String splitHeadImg = ImageLoaderUtils.splitUrl(item.headImg);
        // The avatar is displayed from headImg as given, but the chat page receives the value
        // produced by ImageLoaderUtils.splitUrl.
        ChatActivity.startAction(mContext, item.account,item.realName,splitHeadImg);
      }
    });

    //详情
    helper.getView(R.id.item_fp_rank_detail_ll).setOnClickListener(new View.OnClickListener() {
      // Only the account is passed, so the info page gets nothing else from this row.
      @Override
      public void onClick(View view) {
        //路由到 FPInfoActivity
        FPInfoActivity.startAction(mContext,item.account);
      }
    });
  }
}
