/*
 * Login name and its type, passed to both userExist calls.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.request;

public class ReqUserExist {
    public String loginName;
    public String nameType;

}
