/*
 * Shows downloaded columns in a list and tracks which of them the user has ticked while editing.
 * The ticks live in a map from column id to 0 (not ticked) or 1 (ticked), which initMap rebuilds
 * from the rows at construction and after delete. updateToSelect flips one row and selectOrMoveAll
 * sets every row. Both keep mSelectedNum and isSelectedAll in step with the map, so a caller can
 * read the count without walking the list. delete drops the ticked rows from the backing list,
 * then resets the map and both counters.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.db.DownloadColumn;

import java.util.HashMap;
import java.util.List;

public class DownloadColumnAdapter extends BaseQuickAdapter<DownloadColumn, BaseViewHolder> {
    /**
     * When true, convert shows the selection box on each row; setEditing only stores the flag, so
     * the list must be redrawn before the change appears.
     */
    protected boolean isEditing;
    /**
     * Keyed by column id, so rows sharing an id share one entry and one tick.
     */
    protected HashMap<String, Integer> mMap = new HashMap<>();
    private int mSelectedNum;
    private boolean isSelectedAll;

    public DownloadColumnAdapter(@Nullable List<DownloadColumn> data) {
        super(R.layout.item_column_download, data);
        // The map has to be filled before the first bind, because convert reads an entry for every
        // row.
        initMap();
    }

    private void initMap() {
        mMap.clear();
        // Every entry starts at 0, so a freshly loaded list shows nothing ticked.
        if (!ObjectUtils.isEmpty(mData) && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                mMap.put(mData.get(i).getColumnId(), 0);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadColumn item) {
        holder.setText(R.id.item_course_column_title, item.getTitle())
                .addOnClickListener(R.id.item_column_dl_select_rl)
                .addOnClickListener(R.id.item_column_download_ll);
        // The item's cover path is appended to a fixed server prefix to form the image address.
        ImageLoaderUtils.display(mContext, (ImageView) holder.getView(R.id.item_course_column_picture), "http://app.lexiangwx.com/" + item.getFromImg());

        RelativeLayout selectRl = holder.getView(R.id.item_column_dl_select_rl);
        if (isEditing) {
            selectRl.setVisibility(View.VISIBLE);
        } else {
            selectRl.setVisibility(View.GONE);
        }
        String columnId = item.getColumnId();
        // A row shows the ticked icon only when its map entry is 1; otherwise it shows the
        // unticked icon.
        if (mMap.size() != 0 && mMap.get(columnId) == 1) {
            holder.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_select);
        } else {
            holder.setImageResource(R.id.item_dl_select_iv, R.drawable.ic_unselect);
        }
    }

    /**
     * Flips one row. Example: with 3 rows and 2 ticked, ticking the third raises the count to 3,
     * which equals the row count, so isSelectedAll turns true; unticking any row lowers the count
     * and clears the flag. A position whose id has no entry changes nothing but is still redrawn.
     */
    public void updateToSelect(int position) {
        String columnId = mData.get(position).getColumnId();
        if (mMap.get(columnId) != null && mMap.get(columnId).equals(0)) {
            mSelectedNum++;
            mMap.put(columnId, 1);
            if (mSelectedNum == mData.size()) {
                isSelectedAll = true;
            }
        } else if (mMap.get(columnId) != null && mMap.get(columnId).equals(1)) {
            mMap.put(columnId, 0);
            mSelectedNum--;
            isSelectedAll = false;
        }
        notifyItemChanged(position);

    }

    /**
     * With true, every row becomes 1 and the count becomes the row count; with false, every row
     * becomes 0 and the count becomes 0. The whole list is then redrawn.
     */
    public void selectOrMoveAll(boolean select) {
        if (select) {
            for (int i = 0; i < mMap.size(); i++) {
                String columnId = mData.get(i).getColumnId();
                if (mMap.get(columnId).equals(0)) {
                    mMap.put(columnId, 1);
                }
            }
            mSelectedNum = mData.size();
            isSelectedAll = true;
        } else {
            for (int i = 0; i < mMap.size(); i++) {
                String columnId = mData.get(i).getColumnId();
                if (mMap.get(columnId).equals(1)) {
                    mMap.put(columnId, 0);
                }
            }
            mSelectedNum = 0;
            isSelectedAll = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中的专栏
     */
    public void delete() {
        // Walks from the end so that removing index i does not shift the indexes still to be
        // visited.
        for (int i = mData.size() - 1; i >= 0; i--) {
            String columnId = mData.get(i).getColumnId();
            if (1 == mMap.get(columnId)) {
                mData.remove(i);
            }
        }
        //更新map
        initMap();
        // After the map is rebuilt, every remaining row is unticked, so the count and flag are
        // reset to match it.
        mSelectedNum = 0;
        isSelectedAll = false;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public HashMap<String, Integer> getmMap() {
        return mMap;
    }

    public void setmMap(HashMap<String, Integer> mMap) {
        this.mMap = mMap;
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
