/*
 * Binds each CourseSummary in a purchased-course list to the same item_record layout as the column
 * records, with course id, title, insert time and price as a negative yuan amount. The formatter
 * is rebuilt in each convert call, which BaseQuickAdapter makes for every row it binds.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class PurchaseCourseRecordAdapter extends BaseQuickAdapter<CourseSummary, BaseViewHolder> {
    public PurchaseCourseRecordAdapter(@Nullable List<CourseSummary> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSummary item) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // Unlike the column adapter, this one formats the time with an explicit "yyyy-MM-dd
        // HH:mm:ss" pattern. The price is shown in hundredths, so 12800 becomes "- 128.00元".
        helper.setText(R.id.item_record_order_number_tv, "课程编号：" + item._id)
                .setText(R.id.item_record_pay_type_tv, "课程名称：" + item.title)
                .setText(R.id.item_record_date_tv, ""
                        + TimeUtils.millis2String(item.insertTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))
                .setText(R.id.item_record_detail_tv, "- " + numberFormat.format(item.price / 100d) + "元");

    }
}
