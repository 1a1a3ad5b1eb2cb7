/*
 * Shows a row of category icons from TypeIconBean items in the item_tb_type layout. Each icon is
 * loaded through ImageLoaderUtils from a fixed base address joined with the item's relative URL.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;

import java.util.List;

public class AddNewTypeAdapter extends BaseQuickAdapter<TypeIconBean,BaseViewHolder> {

    private int curPosition;

    public AddNewTypeAdapter(@Nullable List<TypeIconBean> data) {
        super(R.layout.item_tb_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeIconBean item) {
        curPosition = helper.getLayoutPosition();

        ImageView img = helper.getView(R.id.item_tb_type_img);

        // The item's URL is relative, so it is appended to the fixed base address before loading.
        ImageLoaderUtils.display(mContext, img, "http://app.example/" + item.getUrl());
    }

}
