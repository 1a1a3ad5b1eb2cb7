/*
 * Binds each ColumnSummary in a purchased-column list to an item_record row showing its id, title,
 * insert time and price as a negative yuan amount. BaseQuickAdapter calls convert once per bound
 * row, so the two-decimal formatter is rebuilt on every bind.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;

import java.text.NumberFormat;
import java.util.List;

public class PurchaseColumnRecordAdapter extends BaseQuickAdapter<ColumnSummary, BaseViewHolder> {
    public PurchaseColumnRecordAdapter(@Nullable List<ColumnSummary> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnSummary item) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // The price is divided by 100 and printed with exactly two decimals, so 1999 shows as "-
        // 19.99元" and 5000 as "- 50.00元". The date uses TimeUtils' default pattern.
        helper.setText(R.id.item_record_order_number_tv, "专栏编号：" + item._id)
                .setText(R.id.item_record_pay_type_tv, "专栏名称：" + item.title)
                .setText(R.id.item_record_date_tv, "" + TimeUtils.millis2String(item.insertTime))
                .setText(R.id.item_record_detail_tv, "- " + numberFormat.format(item.price / 100d) + "元");
    }
}
