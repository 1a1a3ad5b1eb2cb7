/*
 * Shows selectable recharge tiles built from MoneyInfo and highlights the tile at
 * mSelectedPosition. With type 1 a tile shows only its info text; with any other type, including
 * the 0 left by the one-argument constructor, it shows the price both in 元 and as 乐享币. Callers
 * choose a tile through setSelectedPosition, which redraws every row.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.MoneyInfo;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<MoneyInfo, BaseViewHolder> {
    /**
     * -1 means no tile is selected, because no layout position equals -1.
     */
    int mSelectedPosition = -1;
    private int mType;
    public RechargeAdapter(@Nullable List<MoneyInfo> data) {
        super(R.layout.item_recharge, data);
    }

    public RechargeAdapter(@Nullable List<MoneyInfo> data, int type) {
        super(R.layout.item_recharge, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyInfo item) {
        TextView infoTv = helper.getView(R.id.item_recharge_info_tv);
        TextView priceTv = helper.getView(R.id.item_recharge_tv);
        if (mType == 1) {
            helper.setText(R.id.item_recharge_tv, item.info);
        } else {
            // price is a double, so 50 prints as "50.0元" and "50.0乐享币".
            helper.setText(R.id.item_recharge_tv,  item.price + "元");
            infoTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_recharge_info_tv,  item.price +  "乐享币");
        }

        // Each branch sets both text colours and the container's selected state, so recycled rows
        // lose an earlier highlight.
        if (helper.getLayoutPosition() == mSelectedPosition) {
            infoTv.setTextColor(Color.parseColor("#ffffff"));
            priceTv.setTextColor(Color.parseColor("#ffffff"));
            helper.getView(R.id.item_recharge_ll).setSelected(true);
        } else {
            infoTv.setTextColor(Color.parseColor("#ff8800"));
            priceTv.setTextColor(Color.parseColor("#ff8800"));
            helper.getView(R.id.item_recharge_ll).setSelected(false);
        }
    }

    /**
     * 设置选中的position
     */
    public void setSelectedPosition(int selectedPosition) {
        // A full refresh is used so that the previously selected tile is redrawn without its
        // highlight as well.
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
