/*
 * Praise request for the article named by textId, with praiseState defaulting to "yes".
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqPraiseArticle {
    /**
     * praiseState : yes
     * textId : 58bc02bfce4eae0c7fccdf8b
     */
    public String praiseState = "yes";
    public String textId;
}
