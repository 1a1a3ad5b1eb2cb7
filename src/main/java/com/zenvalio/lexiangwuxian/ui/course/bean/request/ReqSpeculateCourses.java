/*
 * Asks for targetCount courses, 3 by default, with belColumn defaulting to "all".
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqSpeculateCourses {
    /**
     * targetCount : 3
     * belColumn : 57f3d0849d19a10105d8db49
     */

    public String belColumn = "all";
    public int targetCount = 3;
}
