/*
 * Names a user by login name; nameType starts as "phone" unless overwritten.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqSuperUserTPList {

    public String loginName; //用户名
    public String nameType = "phone"; // 用户名类型
}
