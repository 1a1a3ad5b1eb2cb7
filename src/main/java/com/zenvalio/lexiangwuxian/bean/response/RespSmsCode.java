package com.zenvalio.lexiangwuxian.bean.response;

/**
 * 短信验证码：smsId 与 smsValue 随后续请求一同提交
 */
public class RespSmsCode {
    public String smsId;
    public String smsValue;
}
