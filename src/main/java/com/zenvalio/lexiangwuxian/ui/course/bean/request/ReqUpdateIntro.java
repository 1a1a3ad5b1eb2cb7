/*
 * Request carrying a single des text used to update an introduction.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqUpdateIntro {

    /**
     * des:介绍
     */
    public String des;
}
