/*
 * Binds RechargeRecordInfo entries to item_record rows showing the order number, insert time, a
 * positive yuan amount and a pay-type label chosen from recType. The layout and the two-decimal
 * format match the purchase record adapters, but the sign is "+" instead of "-".
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;

import java.text.NumberFormat;
import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordInfo, BaseViewHolder> {
    public RechargeRecordAdapter(@Nullable List<RechargeRecordInfo> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordInfo item) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // The order number comes from sysId, not _id. updValue is divided by 100, so 3000 shows as
        // "+ 30.00元".
        helper.setText(R.id.item_record_order_number_tv, "订单号: " + item.sysId)
                .setText(R.id.item_record_date_tv, "" + TimeUtils.millis2String(item.insertTime))
                .setText(R.id.item_record_detail_tv, "+ " + numberFormat.format(item.updValue / 100d) + "元");
        // Only "zfb" and "wx" set the pay-type text. Any other value clears it, so a recycled row
        // does not keep the previous record's type.
        if (item.recType.equals("zfb")) {
            helper.setText(R.id.item_record_pay_type_tv, "支付类型：支付宝");
        } else if (item.recType.equals("wx")) {
            helper.setText(R.id.item_record_pay_type_tv, "支付类型：微信");
        } else {
            helper.setText(R.id.item_record_pay_type_tv, "");
        }
    }
}
