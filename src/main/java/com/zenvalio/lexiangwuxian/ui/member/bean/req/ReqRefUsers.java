/*
 * Invited-user list query; defaults are page 1, limit 200, empty text and userType "all".
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 被我邀请人列表请求体
 */
public class ReqRefUsers {
    public int page = 1;
    public int limit = 200;
    public String text = "";
    public String userType = "all";
}
