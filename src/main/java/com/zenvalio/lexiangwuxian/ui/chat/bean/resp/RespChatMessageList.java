package com.zenvalio.lexiangwuxian.ui.chat.bean.resp;

import com.zenvalio.lexiangwuxian.ui.chat.bean.ChatMessage;

import java.util.List;

/**
 * 聊天消息列表
 */
public class RespChatMessageList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<ChatMessage> data;

    public List<ChatMessage> getData() {
        return data;
    }
}
