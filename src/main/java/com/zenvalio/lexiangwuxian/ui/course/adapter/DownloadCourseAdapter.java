/*
 * Shows a column's courses as a selectable download list. Each row shows a title, duration, cover
 * and a select icon. refreshDB loads the current account's finished downloads for the column
 * through greenDAO and rebuilds mMap with initMap, which holds one state per course id: free,
 * selected or downloaded. updateToSelect and selectOrMoveAll change those states and keep
 * mSelectedNum and isSelectedAll in step, and convert draws icons from mMap. The constructor
 * builds the map before any toggle runs, since the toggles read mMap.get(id) for every id.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.DownloadCourseDao;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class DownloadCourseAdapter extends BaseQuickAdapter<CourseSummary, BaseViewHolder> {

  /**
   * Holds the download records found for this column and is replaced by each refreshDB. It stays
   * empty when no column id was given.
   */
  private List<DownloadCourse> courseDBData = new ArrayList<>();
  private DaoSession mDaoSession;
  private String mColumnId;

  /**
   * isEditing is only stored and returned here; nothing in this class reads it.
   */
  protected boolean isEditing;
  //课程ID -> 状态：0 未选中，1 已选中，2 已下载
  protected HashMap<String, Integer> mMap;

  private int mSelectedNum;
  /**
   * mDownloadedCount equals the number of database records found, and it is subtracted from the
   * list size to get the number of selectable courses.
   */
  private int mDownloadedCount;
  private boolean isSelectedAll;

  public DownloadCourseAdapter(@Nullable List data, String columnId) {
    super(R.layout.item_course_downloading, data);
    // The column id must be set before refreshDB runs, because the query filters on it.
    mColumnId = columnId;
    mMap = new HashMap<>();
    mDaoSession = AppApplication.getDaoSession();
    refreshDB();
  }

  //所有课程重置为未选中，已下载的课程为 2（不论其行是否已显示）
  public void initMap() {
    mMap.clear();
    // Every listed course starts as free.
    for (int i = 0; i < mData.size(); i++) {
      mMap.put(mData.get(i)._id, AppConstant.COURSE_FREE);
    }
    for (DownloadCourse course : courseDBData) {
      // containsKey skips records for courses not in the current list, so the map's keys stay
      // exactly the listed ids.
      if (mMap.containsKey(course.getCourseId())) mMap.put(course.getCourseId(), AppConstant.COURSE_DOWNLOAD);
    }
  }

  public void refreshDB() {
    courseDBData.clear();
    mSelectedNum = 0;
    isSelectedAll = false;
    String account =
        SPUtils.getInstance().getString(AppConstant.ACCOUNT);
    if (!StringUtils.isEmpty(mColumnId)) {
      courseDBData = mDaoSession.getDownloadCourseDao().queryBuilder()
          .where(DownloadCourseDao.Properties.Tag.like("%" + account + "%"))
          .where(DownloadCourseDao.Properties.ColumnId.eq(mColumnId))
          .where(DownloadCourseDao.Properties.IsDownload.eq(1))
          .build().list();
    }
    // When mColumnId is empty, the query is skipped, the cleared list stays empty and the count
    // becomes 0.
    mDownloadedCount = courseDBData.size();
    initMap();
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, CourseSummary item) {
    helper.setText(R.id.item_dl_title_tv, item.title)
        .setText(R.id.item_dl_statu_tv, "时长  " +
            TimeUtils.millis2String(item.duration - TimeZone.getDefault().getRawOffset(), new SimpleDateFormat("HH:mm:ss")));
    ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.item_dlc_iv),
        "http://media.example/" + item.frontImg);

    final RelativeLayout rootRl = helper.getView(R.id.rl_download_item);
    final NumberProgressBar pb = helper.getView(R.id.item_dl_pg);

    // The progress bar is hidden and the select area shown on every bind, so a recycled row never
    // keeps another row's look.
    pb.setVisibility(View.GONE);
    helper.getView(R.id.item_course_downloading_select_rl).setVisibility(View.VISIBLE);

    // Only the selected state gets ic_select. Free and downloaded rows fall to ic_unselect here,
    // and downloaded rows are redrawn with ic_finish below.
    if (mMap.size() != 0 && mMap.get(item._id) == AppConstant.COURSE_SELECTED) {
      //已选中
      helper.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_select);
    } else {
      //未选中
      helper.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_unselect);
    }

    if (courseDBData != null && courseDBData.size() > 0) {
      for (int i = 0; i < courseDBData.size(); i++) {
        // Any database record matching this course makes the row show ic_finish and stop taking
        // clicks, and forces its map state to downloaded.
        if (item._id.equals(courseDBData.get(i).getCourseId())) {//当前的课程已经下载过
          helper.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_finish);
          rootRl.setClickable(false);
          mMap.put(item._id, AppConstant.COURSE_DOWNLOAD);
        }
      }
    }
  }


  /**
   * 更换选中状态
   *
   * @param position
   */
  public void updateToSelect(int position) {
    String id = mData.get(position)._id;
    // Downloaded courses return early with no redraw.
    if (mMap.get(id).equals(AppConstant.COURSE_DOWNLOAD)) {
      return;
    }
    if (mMap.get(id) != null && mMap.get(id).equals(AppConstant.COURSE_FREE)) {//更新选中状态
      // For example, with 10 courses of which 3 are downloaded, the 7th selection brings
      // mSelectedNum to 7 and sets isSelectedAll.
      mSelectedNum++;
      mMap.put(id, AppConstant.COURSE_SELECTED);
      // isSelectedAll is set once every course not yet downloaded is selected.
      if (mSelectedNum == mData.size() - mDownloadedCount) {
        isSelectedAll = true;
      }
    } else if (mMap.get(id) != null && mMap.get(id).equals(AppConstant.COURSE_SELECTED)) {//取消选中状态
      mMap.put(id, AppConstant.COURSE_FREE);
      mSelectedNum--;
      // Removing any single selection clears the select-all flag.
      isSelectedAll = false;
    }
    // Only the touched row is rebound.
    notifyItemChanged(position);
  }

  public void selectOrMoveAll(boolean select) {
    if (select) {
      for (int i = 0; i < mData.size(); i++) {
        String id = mData.get(i)._id;
        if (mMap.get(id).equals(AppConstant.COURSE_FREE)) {
          mMap.put(id, AppConstant.COURSE_SELECTED);
        }
      }
      // The count is set from the totals rather than counted, so 10 courses with 3 downloaded give
      // 7.
      mSelectedNum = mData.size() - mDownloadedCount;
    } else {
      // The loop bound uses mMap.size() while indexing mData, which relies on the map holding one
      // entry per listed row, as initMap builds it.
      for (int i = 0; i < mMap.size(); i++) {
        String id = mData.get(i)._id;
        if (mMap.get(id).equals(AppConstant.COURSE_SELECTED)) {
          mMap.put(id, AppConstant.COURSE_FREE);
        }
      }
      mSelectedNum = 0;
    }
    // This flips rather than following select, so calls must alternate between select and
    // clear.
    isSelectedAll = !isSelectedAll;
    notifyDataSetChanged();
  }


  public HashMap<String, Integer> getmMap() {
    return mMap;
  }

  /**
   * Replacing the map leaves mSelectedNum and isSelectedAll unchanged, so the caller must supply a
   * map consistent with them.
   */
  public void setmMap(HashMap<String, Integer> mMap) {
    this.mMap = mMap;
  }

  public boolean isEditing() {
    return isEditing;
  }

  public void setEditing(boolean editing) {
    isEditing = editing;
  }

  public int getmSelectedNum() {
    return mSelectedNum;
  }

  public int getDownloadedCount() {
    return mDownloadedCount;
  }

  public boolean isSelectedAll() {
    return isSelectedAll;
  }
}
