package com.zenvalio.lexiangwuxian.ui.login.bean.request;

/**
 * Binds a third-party identity to an account verified by login name and password.
 */
public class ReqThirdBind {
    public String loginName; //用户名
    public String nameType; // 用户名类型
    public String password; //用户密码
    public String tpType; //第三方类型
    public String tpKey; //第三方身份key
    public String tpName; //第三方身份名称(昵称)
    public String tpImg; //第三方用户头像
}
