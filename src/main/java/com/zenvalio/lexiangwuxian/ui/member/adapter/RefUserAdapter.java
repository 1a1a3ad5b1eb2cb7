/*
 * Lists referred users with their name, a round avatar and one date line. The adapter's type
 * string decides whether that line shows the VIP end date or the registration date.
 */
package com.zenvalio.lexiangwuxian.ui.member.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class RefUserAdapter extends BaseQuickAdapter<RefUserInfo, BaseViewHolder> {
    private String mType;
    public RefUserAdapter(@Nullable List<RefUserInfo> data, String type) {
        super(R.layout.item_member, data);
        mType = type;
    }

    /**
     * A caller-supplied layout must still contain item_member_name_tv, item_member_desc_tv and
     * item_member_iv, because convert looks up those ids.
     */
    public RefUserAdapter(int layoutResId, List<RefUserInfo> data, String type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefUserInfo item) {
        helper.setText(R.id.item_member_name_tv, item.realName);
        // Only the exact string "vip" selects vipEndTime. Any other type shows regTime, and both
        // are formatted as yyyy-MM-dd.
        if (mType.equals("vip")) {
            helper.setText(R.id.item_member_desc_tv, "VIP到期时间："
                    + TimeUtils.millis2String(item.vipEndTime, new SimpleDateFormat("yyyy-MM-dd")));
        } else {
            helper.setText(R.id.item_member_desc_tv, "注册时间："
                    + TimeUtils.millis2String(item.regTime, new SimpleDateFormat("yyyy-MM-dd")));
        }
        ImageLoaderUtils.displayRound(mContext,
                (ImageView) helper.getView(R.id.item_member_iv), "http://app.media-host.example/" + item.headImg);
    }
}
