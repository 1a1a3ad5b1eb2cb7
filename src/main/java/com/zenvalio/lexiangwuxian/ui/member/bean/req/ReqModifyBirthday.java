/*
 * Request holding the new birthday as a long, which defaults to zero.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改用户生日
 */
public class ReqModifyBirthday {
    public long birthday;
}
