/*
 * Course-detail request in which both _id and columnId default to empty strings, so neither is
 * null unless reassigned.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqCourseDetail {

    /**
     * _id : 58ce21ba8d1b080b307b253f
     * columnId : null
     */
    public String _id = "";
    public String columnId = "";
}
