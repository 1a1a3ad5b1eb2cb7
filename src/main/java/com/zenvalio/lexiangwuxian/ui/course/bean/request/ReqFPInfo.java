/*
 * Request carrying one afpAccount value, which stays null until the caller sets it.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqFPInfo {
    /**
     * afpAccount:
     */
    public String afpAccount;
}
