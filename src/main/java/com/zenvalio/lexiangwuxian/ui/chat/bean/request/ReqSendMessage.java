/*
 * Body of a send-message request, where type defaults to "text" unless it is set.
 */
package com.zenvalio.lexiangwuxian.ui.chat.bean.request;

/**
 * 发送聊天消息
 */
public class ReqSendMessage {

    public String type = "text";

    public String content;

    public String toUser;
}
