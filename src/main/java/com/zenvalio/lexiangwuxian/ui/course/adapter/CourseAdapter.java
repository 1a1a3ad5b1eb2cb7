/*
 * Binds CourseSummary items into item_course rows showing a title, short text, start date and
 * cover image. Tapping a row opens the course detail page with the course id and its belColumn. If
 * a caller has set a column id through setColumnID, that id is passed as well.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.activity.CourseDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 专栏课程文章列表item
 */
public class CourseAdapter extends BaseQuickAdapter<CourseSummary, BaseViewHolder> {

  private String mColumnID;//非空时一并传给课程详情页

  public void setBelColumn(String belColumn) {
    mBelColumn = belColumn;
  }

  private String mBelColumn;

  /**
   * mColumnID is read at tap time rather than at bind time, so a new value applies to the next tap
   * on any row already shown.
   */
  public void setColumnID(String columnID) {
    mColumnID = columnID;
  }

  public CourseAdapter(@Nullable List data) {
    super(R.layout.item_course, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final CourseSummary item) {
    helper.setText(R.id.item_course_title, item.title)
        .setText(R.id.item_course_des, item.simText)
        .setText(R.id.item_course_date_tv,
            TimeUtils.millis2String(item.startTime, new SimpleDateFormat("yyyy-MM-dd")))
        .addOnClickListener(R.id.item_course_root_rl);

    // 这里把当前课程的专栏ID从CourseSummary.belColumn中拿出来
    mBelColumn = item.belColumn;
    helper.getView(R.id.item_course_root_rl).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // StringUtils.isEmpty treats both null and "" as empty, and in either case the
        // three-argument overload is used.
        if (StringUtils.isEmpty(mColumnID)) {
          CourseDetailActivity.startAction(mContext, item._id, item.belColumn);
        } else {
          CourseDetailActivity.startAction(mContext, item._id, item.belColumn, mColumnID);
        }
      }
    });

    // The cover address is the fixed media host prefix followed by frontImg.
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_course_picture),
        "http://media.example/" + item.frontImg);
  }
}
