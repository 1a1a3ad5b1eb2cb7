package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;

import java.util.List;

/**
 * 课程列表
 */
public class RespCourseList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<CourseSummary> data;

    public List<CourseSummary> getData() {
        return data;
    }
}
