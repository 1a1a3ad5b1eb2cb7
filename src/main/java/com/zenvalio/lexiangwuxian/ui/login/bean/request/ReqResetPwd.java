/*
 * Input to resetPassword: phone, new password, SMS id and code.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqResetPwd {
    public String phone;  //手机号
    public String newPass;
    public String smsId; //短信流水号
    public String smsValue;   //验证码
}
