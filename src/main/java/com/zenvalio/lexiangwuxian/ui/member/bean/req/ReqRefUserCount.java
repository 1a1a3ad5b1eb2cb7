/*
 * Invited-user count request whose userType defaults to the string "all".
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 邀请用户数量
 */
public class ReqRefUserCount {
    public String userType = "all";
}
