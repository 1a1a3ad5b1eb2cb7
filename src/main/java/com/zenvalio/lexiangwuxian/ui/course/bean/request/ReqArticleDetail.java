/*
 * Request carrying the id of the one article whose detail is fetched; the field is named id, not
 * _id.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqArticleDetail {
    /**
     * id : 58bc00f2ce4eae0c7fccdf89
     */
    public String id;
}
