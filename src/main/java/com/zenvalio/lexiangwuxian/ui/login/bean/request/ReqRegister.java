/*
 * Registration request: login name and type, password, names, a referrer login with its type, and
 * the SMS id and code.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqRegister {
    public String loginName;
    public String nameType;
    public String password;
    public String nickName;
    public String realName;

    public String refLoginName;
    public String refNameType;

    public String smsId;
    public String smsValue;
}
