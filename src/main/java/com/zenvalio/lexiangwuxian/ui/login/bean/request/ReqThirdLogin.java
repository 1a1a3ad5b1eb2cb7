/*
 * Passed to the login calls of BindByPhoneContract and Login1Contract, together with client
 * details.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqThirdLogin { // 第三方登录用这个请求数据
    public String tpType; //第三方类型
    public String tpKey; //第三方身份key
    public String clientType;
    public String version;
    public String deviceKey;
}
