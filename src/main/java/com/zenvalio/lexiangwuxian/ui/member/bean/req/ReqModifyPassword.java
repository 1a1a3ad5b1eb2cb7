/*
 * Login-password change request pairing the old and new password; both start as null.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改登录密码
 */
public class ReqModifyPassword {
    public String oldPass;
    public String newPass;
}
