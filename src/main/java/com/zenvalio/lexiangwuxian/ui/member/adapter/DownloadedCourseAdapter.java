/*
 * Lists finished course downloads, each showing a title, a formatted total size and a cover, and
 * tracks a per-row selection for edit mode. Selection is a map from each course's tag to
 * AppConstant.COURSE_FREE or AppConstant.COURSE_SELECTED. initMap fills it with COURSE_FREE for
 * every row, and the constructor, refreshDBData and delete all call it when the rows change.
 * updateToSelect and selectOrMoveAll change the map and keep mSelectedNum and isSelectedAll
 * consistent with it. delete removes the selected rows and then clears all selection.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.DownloadCourse;

import java.util.HashMap;
import java.util.List;

public class DownloadedCourseAdapter extends BaseQuickAdapter<DownloadCourse, BaseViewHolder> {

    protected boolean isEditing;
    /**
     * Keyed by DownloadCourse tag, so two rows with the same tag share one selection state.
     */
    protected HashMap<String, Integer> mMap = new HashMap<>();
    private int mSelectedNum;
    private boolean isSelectedAll;

    public DownloadedCourseAdapter(@Nullable List<DownloadCourse> data) {
        super(R.layout.item_course_downloaded, data);
        initMap();
    }

    /**
     * Swaps in a new list of rows, then rebuilds the map so no tag from the old rows stays
     * selected, and redraws.
     */
    public void refreshDBData(List<DownloadCourse> data) {
        mData.clear();
        this.mData = data;
        initMap();
        notifyDataSetChanged();
    }

    /**
     * Public so that a caller who changes the rows another way can resync the map; afterwards
     * every row is COURSE_FREE.
     */
    public void initMap() {
        mMap.clear();
        for (int i = 0; i < mData.size(); i++) {
            String tag = mData.get(i).getTag();
            mMap.put(tag, AppConstant.COURSE_FREE);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadCourse item) {

        // The total size in bytes becomes a short readable string in KB, MB and so on, using the
        // context's locale.
        String downloadLength = Formatter.formatFileSize(mContext, item.getTotalSize());
        holder.setText(R.id.item_dlc_title_tv, item.getTitle())
                .setText(R.id.item_dlc_statu_tv, downloadLength)
                .addOnClickListener(R.id.item_course_downloaded_select_rl)
                .addOnClickListener(R.id.item_dl_content_rl);

        // The item's cover path is appended to a fixed server prefix.
        ImageLoaderUtils.display(mContext, (ImageView) holder.getView(R.id.item_dlc_iv), "http://app.lexiangwx.com/" + item.getFrontImg());

        RelativeLayout selectRl = holder.getView(R.id.item_course_downloaded_select_rl);
        if (isEditing) {
            selectRl.setVisibility(View.VISIBLE);
        } else {
            selectRl.setVisibility(View.GONE);
        }
        // The null check lets a row whose tag is missing from the map fall back to the unselected
        // icon.
        if (mMap.size() != 0 && mMap.get(item.getTag()) != null && mMap.get(item.getTag()) == AppConstant.COURSE_SELECTED) {
            holder.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_select);
        } else {
            holder.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_unselect);
        }
    }

    /**
     * Flips one row. Example: with 4 rows and 3 selected, selecting the fourth gives a count of 4,
     * equal to the row count, so isSelectedAll turns true; deselecting any row then drops the
     * count to 3 and clears the flag. A tag missing from the map changes nothing, but the row is
     * still redrawn.
     */
    public void updateToSelect(int position) {
        String tag = mData.get(position).getTag();
        if (mMap.get(tag) != null && mMap.get(tag).equals(AppConstant.COURSE_FREE)) {
            //不选 ——> 改为选
            mSelectedNum++;
            mMap.put(tag, AppConstant.COURSE_SELECTED);
            if (mSelectedNum == mData.size()) {
                isSelectedAll = true;
            }
        } else if (mMap.get(tag) != null && mMap.get(tag).equals(AppConstant.COURSE_SELECTED)) {
            //选 ——> 改为 不选
            mMap.put(tag, AppConstant.COURSE_FREE);
            mSelectedNum--;
            isSelectedAll = false;
        }
        notifyItemChanged(position);
    }

    /**
     * Selecting all sets every row to COURSE_SELECTED and the count to the row count; deselecting
     * sets every row to COURSE_FREE and the count to 0. Both then redraw the whole list.
     */
    public void selectOrMoveAll(boolean select) {
        if (select) {
            for (int i = 0; i < mData.size(); i++) {
                String tag = mData.get(i).getTag();
                if (mMap.get(tag).equals(AppConstant.COURSE_FREE)) {
                    mMap.put(tag, AppConstant.COURSE_SELECTED);
                }
            }
            mSelectedNum = mData.size();
            isSelectedAll = true;
        } else {
            for (int i = 0; i < mMap.size(); i++) {
                String tag = mData.get(i).getTag();
                if (mMap.get(tag).equals(AppConstant.COURSE_SELECTED)) {
                    mMap.put(tag, AppConstant.COURSE_FREE);
                }
            }
            mSelectedNum = 0;
            isSelectedAll = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中的课程
     */
    public void delete() {
        // Walks backwards so that removing index i leaves the lower indexes still to be visited in
        // place.
        for (int i = mData.size() - 1; i >= 0; i--) {
            String tag = mData.get(i).getTag();
            if (AppConstant.COURSE_SELECTED == mMap.get(tag)) {
                mData.remove(i);
            }
        }
        notifyDataSetChanged();
        //更新map
        initMap();
        // initMap has just reset every remaining row to COURSE_FREE, so the count and the
        // all-selected flag go back to their empty state.
        mSelectedNum = 0;
        isSelectedAll = false;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public HashMap<String, Integer> getMap() {
        return mMap;
    }

    public void setMap(HashMap<String, Integer> map) {
        this.mMap = map;
    }

    public int getmSelectedNum() {
        return mSelectedNum;
    }

    public void setmSelectedNum(int mSelectedNum) {
        this.mSelectedNum = mSelectedNum;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }
}
