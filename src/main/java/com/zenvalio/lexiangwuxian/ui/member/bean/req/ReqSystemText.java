/*
 * System-text request holding a single type string that starts empty.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 获取系统内容
 */
public class ReqSystemText {
    public String type = "";
}
