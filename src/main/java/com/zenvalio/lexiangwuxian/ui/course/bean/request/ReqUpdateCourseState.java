package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqUpdateCourseState {
    /**
     * _id : 58bc1d3ace4eae0c7fccdf8c
     * actionType : insertColl
     * courseType : free
     */

    public String courseType = "video";
    /**
     * courseType above defaults to "video", while the sample shows "free".
     */
    public String _id;
    public String actionType;
}
