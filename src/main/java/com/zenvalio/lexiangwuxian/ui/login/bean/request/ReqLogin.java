/*
 * Carries credentials plus client type, version and device key for the login(ReqLogin) calls.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqLogin {
    public String loginName;
    public String nameType;
    public String password;
    public String clientType;
    public String version;
    public String deviceKey;

    public ReqLogin() {
    }
}
