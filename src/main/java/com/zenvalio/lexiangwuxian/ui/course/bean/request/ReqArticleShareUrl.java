/*
 * Request carrying the textId of the article whose share URL is requested.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqArticleShareUrl {

    /**
     * textId : 58bc00f2ce4eae0c7fccdf89
     */
    public String textId;
}
