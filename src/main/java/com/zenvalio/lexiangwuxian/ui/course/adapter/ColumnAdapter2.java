/*
 * Binds ColumnSummary items into item_column_2 rows showing a title, the short description simDes,
 * a status line and a cover image. Tapping a row opens the column preview with the column id and
 * purchase state.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.MoneyUtil;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.ui.course.activity.ColumnPreviewActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;

import java.util.List;

public class ColumnAdapter2 extends BaseQuickAdapter<ColumnSummary, BaseViewHolder> {

  public ColumnAdapter2(@Nullable List data) {
    super(R.layout.item_column_2, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final ColumnSummary item) {
    helper.setText(R.id.item_course_column_title, item.title)
        .setText(R.id.item_course_column_des, item.simDes)
        .addOnClickListener(R.id.item_course_column_root_rl);

    TextView course_status_tv = helper.getView(R.id.item_course_column_statu);

    // Status cases: an active VIP (stored end time later than now) shows no text, purchaseState 1
    // shows 已购买, and anything else shows the price divided by 100.0. For example, 500 becomes 5.0
    // before formatting and gets the 乐享币 suffix.
    if (SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME) > TimeUtils.getNowMills()) {
      //VIP身份，专栏免费
      course_status_tv.setText("");
    } else if (item.purchaseState == 1) {
      //已购买
      course_status_tv.setText("已购买");
    } else {
      //未购买
      course_status_tv.setText(MoneyUtil.MoneyFomatWithTwoPoint(item.price / 100.0) + " 乐享币");
    }

    // The listener is reattached on each bind so that it captures the item this row now holds.
    helper.getView(R.id.item_course_column_root_rl).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ColumnPreviewActivity.startAction(mContext, item._id, item.purchaseState);
      }
    });

    // The cover address is the fixed media host prefix with frontImg appended.
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_course_column_picture),
        "http://media.example/" + item.frontImg);
  }
}
