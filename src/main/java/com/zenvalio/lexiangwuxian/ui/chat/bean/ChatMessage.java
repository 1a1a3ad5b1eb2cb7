package com.zenvalio.lexiangwuxian.ui.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 聊天消息：type 为 "text" 或 "base"（内容为 UTF-8 文字的 Base64），
 * itemType 1 为自己发的消息，2 为对方发的消息
 */
public class ChatMessage implements MultiItemEntity {
    private String _id;
    private String type;
    private String content;
    private String formUser;
    private String toUser;
    private long insertTime;
    /**
     * Set by the screen, not sent by the server.
     */
    private transient int itemType;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getFormUser() {
        return formUser;
    }

    public long getInsertTime() {
        return insertTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
