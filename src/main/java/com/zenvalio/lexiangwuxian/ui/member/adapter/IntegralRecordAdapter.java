/*
 * Binds points records to list rows, each showing the name of the person it came from, the time,
 * and the points added.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordInfo, BaseViewHolder> {

    public IntegralRecordAdapter(@Nullable List<IntegralRecordInfo> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralRecordInfo info) {
        holder.setText(R.id.item_integral_from_tv, info.fromRealName);
        // insertTime is in milliseconds since the epoch and is formatted with TimeUtils' default
        // pattern.
        holder.setText(R.id.item_integral_date_tv, "" + TimeUtils.millis2String(info.insertTime));
        // For example, an updValue of 20 shows as "+20 积分".
        holder.setText(R.id.item_integral_increase_tv, "+" + info.updValue + " 积分" );

    }
}
