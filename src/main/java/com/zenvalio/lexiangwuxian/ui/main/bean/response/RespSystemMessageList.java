package com.zenvalio.lexiangwuxian.ui.main.bean.response;

import com.zenvalio.lexiangwuxian.bean.db.Message;

import java.util.List;

/**
 * 系统消息列表
 */
public class RespSystemMessageList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<Message> data;

    public List<Message> getData() {
        return data;
    }
}
