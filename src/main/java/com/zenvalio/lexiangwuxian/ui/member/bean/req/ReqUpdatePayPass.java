/*
 * Pay-password update request carrying an SMS id, its value and the new password.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.req;

/**
 * 修改支付密码
 */
public class ReqUpdatePayPass {
    public String smsId;
    public String smsValue;
    public String newPass;
}
