/*
 * Single-field request asking for the unread messages from formUser.
 */
package com.zenvalio.lexiangwuxian.ui.chat.bean.request;

/**
 * 获取未读消息
 */
public class ReqUnreadMessage {

    public String formUser;
}
