package com.zenvalio.lexiangwuxian.ui.course.bean;

public class CourseSummary {

    /**
     * purchaseState : 0
     * simText : 简要介绍
     * price : 5
     * belColumn : 57f3d0849d19a10105d8db49
     * insertTime : 1489669854981
     * title : 课程2
     * onlineTime : 6
     * videoSouUrl : /r23/xce1.mp4
     * startTime : 0
     * duration : 60
     * praiseCount : 1233
     * watchCount : 22959
     * collectCount : 33
     * _id : 58ce3868e0c4960f7c37db94
     */

    public int purchaseState;
    public String simText;
    /**
     * A double, though the sample above gives 5.
     */
    public double price;
    public String belColumn;
    public long insertTime;
    public String title;
    /**
     * Declared long; the sample gives onlineTime 6, startTime 0 and duration 60.
     */
    public long onlineTime;
    public String videoSouUrl;
    public long startTime;
    public long duration;
    /**
     * Absent from the sample and stays null unless set.
     */
    public String frontImg;
    public int praiseCount;
    public int watchCount;
    public int collectCount;
    public String _id;
}
