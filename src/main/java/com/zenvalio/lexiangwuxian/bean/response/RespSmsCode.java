package com.zenvalio.lexiangwuxian.bean.response;

/**
 * 短信验证码：smsId 与 smsValue 随后续请求一同提交
 */
public class RespSmsCode {
    public String smsId;
    public String smsValue;

    /** The text shown for a code sms/sendSmsCode answers; any other message is shown as it is. */
    public static String errorText(String code) {
        switch (code) {
            case "-1":
                return "参数不能为空";
            case "-2":
                return "请输入正确的手机号码";
            case "-3":
                return "已达到当日最大的短信服务次数，请明天再进行短信操作";
            default:
                return code;
        }
    }
}
