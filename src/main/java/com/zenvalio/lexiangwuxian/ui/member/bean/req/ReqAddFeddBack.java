/*
 * Request fields for submitting feedback; every field starts as an empty string, not null.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 反馈意见请求体
 */
public class ReqAddFeddBack {
    public String title = "";
    public String content = "";
    public String imgUrls = "";
    public String phone = "";
    public String email = "";
}
