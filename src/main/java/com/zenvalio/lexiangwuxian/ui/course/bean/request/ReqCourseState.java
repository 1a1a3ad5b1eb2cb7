package com.zenvalio.lexiangwuxian.ui.course.bean.request;

/**
 * 单个课程收藏的状态、课程购买状态
 */
public class ReqCourseState {


    /**
     * courseType : column
     * courseId : 57f3d0e89d19a10105d8db4b
     */

    public String courseType = "video";
    /**
     * No default here; courseType above defaults to "video", while the sample shows "column".
     */
    public String courseId;
}
