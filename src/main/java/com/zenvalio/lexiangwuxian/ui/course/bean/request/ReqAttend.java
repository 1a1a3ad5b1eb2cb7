package com.zenvalio.lexiangwuxian.ui.course.bean.request;

/**
 * ArticleDetailContract uses this bean for both attend and attend-state requests; attenState
 * defaults to "yes".
 */
public class ReqAttend {

    /**
     * attenState : yes
     * afpAccount : user5
     */
    public String attenState = "yes";
    public String afpAccount;
}
