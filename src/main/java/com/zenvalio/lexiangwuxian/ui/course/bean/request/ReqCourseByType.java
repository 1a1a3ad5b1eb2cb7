package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqCourseByType {
    /**
     * page : 1
     * limit : 100
     * columnId : 58ddff8196083e1cf4d35a6f
     * text :
     * belColumn :
     * courseType : column
     * sort : -1
     * order : onlineTime
     */

    public int page = 1;
    public int limit = 100;
    public String columnId = "";
    public String text = "";
    public String belColumn = "";
    public String courseType = "";
    /**
     * sort and order default to empty; the sample pairs sort -1 with order onlineTime.
     */
    public String sort = "";
    public String order = "";
}
