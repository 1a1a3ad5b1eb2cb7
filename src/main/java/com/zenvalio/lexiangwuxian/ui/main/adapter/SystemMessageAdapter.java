/*
 * Binds each Message to an item_message row. The row shows the title, the content and the insert
 * time as a date only, plus an unread mark while the message is not read.
 */
package com.zenvalio.lexiangwuxian.ui.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.db.Message;

import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Message message) {
        // getInsertTime is passed in as milliseconds, and the yyyy-MM-dd pattern drops the time of
        // day, so two messages from the same day show the same date.
        holder.setText(R.id.item_message_title_tv, message.getTitle())
                .setText(R.id.item_message_content_tv, message.getContent())
                .setText(R.id.item_message_date_tv, TimeUtils.millis2String(message.getInsertTime(), new SimpleDateFormat("yyyy-MM-dd")));

        CardView unread = holder.getView(R.id.item_message_unread_mark_cv);
        // Only an isRead value of exactly 0 shows the mark; any other value hides it. GONE also
        // removes the mark from the layout instead of leaving a gap.
        if (message.getIsRead() == 0) {
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }
    }
}
