package com.zenvalio.lexiangwuxian.ui.login.bean.request;

/**
 * Like ReqThirdBind, but the account is verified by SMS code, not by password.
 */
public class ReqTpBindByPhone {
    public String phone; //手机号
    public String smsId; //短信流水号
    public String smsValue; //短信验证码
    public String tpType; //第三方类型
    public String tpKey; //第三方key值
    public String tpName; //第三方姓名
    public String tpImg;
}
