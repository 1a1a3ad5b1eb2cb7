package com.zenvalio.lexiangwuxian.ui.course.bean.response;

public class RespCourseDetail {

    /**
     * watchCount : 23379
     * purchaseState : 0
     * price : 5
     * simText : 简要介绍
     * authorInfo : /r2/xce2.mp4
     * courseInfo : 50关于 XXX 的比较10啦啦啦
     * belColumn : 57f3d0849d19a10105d8db49
     * videoTryUrl : /r25/xce5.mp4
     * videoComUrl : /r19/xce19.mp4
     * startTime : 0
     * authorName : auth2
     * duration : 60
     * title : 课程2
     * recText : adn
     * videoSouUrl : /r18/xce17.mp4
     * onlineTime : 6
     * videoInfo : video1
     * _id : 58ce3868e0c4960f7c37db94
     */

    public int watchCount;
    public int purchaseState;
    /**
     * Absent from the sample and stays null unless set.
     */
    public String frontImg;
    /**
     * A double, though the sample gives 5.
     */
    public double price;
    public String simText;
    public String authorInfo;
    public String courseInfo;
    public String belColumn;
    public String videoTryUrl;
    public String videoComUrl;
    /**
     * startTime, duration and onlineTime are longs; the sample gives 0, 60 and 6.
     */
    public long startTime;
    public String authorName;
    public long duration;
    public String title;
    public String recText;
    public String videoSouUrl;
    public long onlineTime;
    public String videoInfo;
    public String _id;
}
