/*
 * Fills a list of bookkeeping categories from SortBean items, showing each name and an icon loaded
 * from the server. When the adapter was built with isLastPage true, the final row acts as an add
 * slot and gets a local drawable chosen by mType instead of a loaded icon.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;

import java.util.List;

/**
 * 账本的Adapter
 */

public class BookNoteAdapter extends BaseQuickAdapter<SortBean,BaseViewHolder> {

    private int curPosition;

    private boolean isLastPage;
    private String mType;

    public BookNoteAdapter(@Nullable List<SortBean> data) {
        super(R.layout.item_tb_type, data);
    }

    /**
     * isLastPage marks the data's last entry as the add slot. mType picks its drawable: "in"
     * selects ic_add_in, and any other value, including null, selects ic_add_out.
     */
    public BookNoteAdapter(@Nullable List<SortBean> data, boolean isLastPage, String mType) {
        super(R.layout.item_tb_type, data);
        this.isLastPage = isLastPage;
        this.mType = mType;
    }


    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.item_tb_type_tv,item.getName());

        curPosition = helper.getLayoutPosition();

        ImageView img = helper.getView(R.id.item_tb_type_img);

        // Example: with 8 items and isLastPage true, only position 7 gets the add drawable; with
        // isLastPage false, every row loads its icon.
        if(curPosition == (mData.size()-1) && isLastPage) {
            if("in".equals(mType)) {
                img.setBackgroundResource(R.drawable.ic_add_in);
            } else {
                img.setBackgroundResource(R.drawable.ic_add_out);
            }
        } else {
            ImageLoaderUtils.display(mContext, img, "http://app.example/" + item.getIconUrl());
        }

    }

}
