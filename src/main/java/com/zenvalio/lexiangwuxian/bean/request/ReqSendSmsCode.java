/*
 * Carries only the phone number to send the code to; it is null until set.
 */
package com.zenvalio.lexiangwuxian.bean.request;

/**
 * 发送短信验证码
 */
public class ReqSendSmsCode {
    public String phone;
}
