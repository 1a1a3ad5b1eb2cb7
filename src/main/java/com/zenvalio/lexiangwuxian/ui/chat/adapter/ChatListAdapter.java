/*
 * Binds one conversation summary per MessageInfo into item_chat: the other user's name, a
 * formatted time, the newest content (Base64-decoded when possible), a round avatar and an unread
 * badge.
 */
package com.zenvalio.lexiangwuxian.ui.chat.adapter;

import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.db.MessageInfo;
import com.zenvalio.lexiangwuxian.ui.chat.ChatTime;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 消息列表
 */
public class ChatListAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * datas may be null; ChatListFragment passes null and supplies rows later with setNewData.
     */
    public ChatListAdapter(@Nullable List<MessageInfo> datas) {
        super(R.layout.item_chat, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        // The time shown is the conversation's InsertTime, formatted by ChatTime.
        baseViewHolder.setText(R.id.item_chat_name_tv, messageInfo.getUserName())
                .setText(R.id.item_chat_time_tv, ChatTime.getNewChatTime(messageInfo.getInsertTime()));
        // The newest content is Base64-decoded as UTF-8 whatever the message type, or shown as it
        // is when it is not Base64.
        try {
            String base64 = messageInfo.getNewestContent();
            byte[] bt = Base64.decode(base64, Base64.DEFAULT);
            String text = new String(bt, Charset.forName("UTF-8").name());
            baseViewHolder.setText(R.id.item_chat_content_tv, text);
        } catch (UnsupportedEncodingException | IllegalArgumentException e){
            // content that is not Base64 is shown as it came
            baseViewHolder.setText(R.id.item_chat_content_tv, messageInfo.getNewestContent());
            e.printStackTrace();
        }
        ImageView itemIv = baseViewHolder.getView(R.id.item_chat_iv);
        ImageLoaderUtils.displayRound(mContext, itemIv, messageInfo.getUserAvatar());
        //未读消息
        TextView haveRead = baseViewHolder.getView(R.id.item_chat_notice_tv);
        // Both branches set visibility because recycled views keep the last row's state; the badge
        // shows only while getHaveRead() is false.
        if(messageInfo.getHaveRead()){
            haveRead.setVisibility(View.GONE);
        }else{
            haveRead.setVisibility(View.VISIBLE);
        }
    }
}
