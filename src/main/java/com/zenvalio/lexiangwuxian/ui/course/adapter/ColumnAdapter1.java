/*
 * Binds ColumnSummary items into item_column_1 rows showing a title, recommendation text, cover,
 * price or status, and a button label. It also draws a divider that is hidden on the last row. A
 * VIP end time stored in SPUtils, together with the item's purchaseState, decides the status text.
 * Tapping the row opens the column preview with the column id and purchase state.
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

public class ColumnAdapter1 extends BaseQuickAdapter<ColumnSummary, BaseViewHolder> {

  public ColumnAdapter1(@Nullable List data) {
    super(R.layout.item_column_1, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, final ColumnSummary item) {
    helper.setText(R.id.item_course_column_title, item.title)
        .setText(R.id.item_course_column_des, item.recText)
        .addOnClickListener(R.id.item_course_column_root_rl);

    TextView course_status_tv = helper.getView(R.id.item_course_column_statu);
    final TextView course_type_tv = helper.getView(R.id.item_column_btn);
    final TextView cuttingLine = helper.getView(R.id.item_column_cuttingline);

    //列表中最后一项不显示分割线
    if (helper.getLayoutPosition() == mData.size() - 1){
      cuttingLine.setVisibility(View.GONE);
    }else {
      // Both branches set the divider's visibility because a recycled row may still carry the
      // other state.
      cuttingLine.setVisibility(View.VISIBLE);
    }

    // VIP takes priority: while the stored end time is later than now, every column shows 查看 with
    // no price, whatever its purchaseState. Otherwise purchaseState 1 shows 查看, and any other
    // value shows the price divided by 100.0 (1990 becomes 19.9 before MoneyUtil formats it) with
    // a 购买 button.
    if (SPUtils.getInstance().getLong(AppConstant.VIP_END_TIME) > TimeUtils.getNowMills()) {
      //VIP身份，专栏免费
      course_status_tv.setText("");
      course_type_tv.setText("查看");
    } else if (item.purchaseState == 1) {
      //已购买
      course_status_tv.setText("");
      course_type_tv.setText("查看");
    } else {
      //未购买
      course_status_tv.setText(MoneyUtil.MoneyFomatWithTwoPoint(item.price / 100.0) + " 乐享币");
      course_type_tv.setText("购买");
    }

    helper.getView(R.id.item_course_column_root_rl).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The item's own purchaseState is passed, not the VIP result, so a VIP user still opens
        // the preview with the stored state.
        ColumnPreviewActivity.startAction(mContext, item._id, item.purchaseState);
      }
    });

    // The cover address is the fixed media host prefix followed by frontImg.
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_course_column_picture),
        "http://media.example/" + item.frontImg);
  }
}
