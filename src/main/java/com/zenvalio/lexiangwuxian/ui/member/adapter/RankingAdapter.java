/*
 * Binds RankInfo entries to ranking rows with name, score, like count, rank number and a round
 * avatar loaded from a media host path plus headImg. Each row gets a like toggle that writes back
 * into its RankInfo, so a later rebind of that item shows the same state.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankInfo, BaseViewHolder> {

    /**
     * These four fields only hold the views of the row bound most recently, since every convert
     * call overwrites them.
     */
    private TextView rankingIconTv;
    private LinearLayout likeLl;
    private TextView likeIv;
    private TextView likeTv;
    public RankingAdapter(@Nullable List<RankInfo> data) {
        super(R.layout.item_ranking, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RankInfo item) {
        helper.setText(R.id.item_fp_rank_username_tv, item.realName)
                .setText(R.id.item_ranking_score_tv, (int)item.integral + "积分")
                .setText(R.id.item_ranking_like_tv, ""+item.likeCount)
                .addOnClickListener(R.id.item_ranking_like_ll);
        ImageLoaderUtils.displayRound(mContext,
                (ImageView) helper.getView(R.id.item_fp_rank_avatar_iv), "http://app.media-host.example/" + item.headImg);

        rankingIconTv = helper.getView(R.id.item_fp_rank_icon_iv);
        likeLl = helper.getView(R.id.item_ranking_like_ll);
        likeIv = helper.getView(R.id.item_ranking_like_iv);
        likeTv = helper.getView(R.id.item_ranking_like_tv);
        // The rank number is the adapter position plus 4, so position 0 shows "4" and position 5
        // shows "9".
        rankingIconTv.setText(""+(helper.getAdapterPosition() + 4));
        // Both branches set the icon, so a recycled row never keeps the previous item's like
        // state.
        if (item.isLike) { // 点赞
            likeIv.setBackgroundResource(R.drawable.ic_liked);
        } else {
            likeIv.setBackgroundResource(R.drawable.ic_unlike);
        }
        likeLl.setOnClickListener(new View.OnClickListener() {

            // Each bind creates a new listener that holds the views of this holder and the item
            // bound at that moment.
            TextView likeIv = helper.getView(R.id.item_ranking_like_iv);
            TextView likeTv = helper.getView(R.id.item_ranking_like_tv);
            @Override
            public void onClick(View v) {

                // Flips item.isLike and steps item.likeCount, so the icon and the count stay right
                // after a rebind.
                if (item.isLike) { // 已点赞 - 点击之后取消点赞
                    item.isLike = false;
                    likeIv.setBackgroundResource(R.drawable.ic_unlike);
                    // Pre-decrement stores and shows the new count together, so 5 becomes 4. There
                    // is no lower bound.
                    likeTv.setText("" + --item.likeCount);
                } else {
                    item.isLike = true;
                    likeIv.setBackgroundResource(R.drawable.ic_liked);
                    likeTv.setText("" + ++item.likeCount);

                }
            }
        });

    }
}
