/*
 * Query for the chat history with formUser, starting at page 1 with up to 100 records per page.
 */
package com.zenvalio.lexiangwuxian.ui.chat.bean.request;

/**
 * 获取聊天记录
 */
public class ReqChatRecord {

    public int page = 1;

    public int limit = 100;

    public String formUser;

}
