/*
 * Request carrying the new nickname; the field stays null until it is set.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改用户昵称
 */
public class ReqModifyNickName {
    public String nickName;
}
