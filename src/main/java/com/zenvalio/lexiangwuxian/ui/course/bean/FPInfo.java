package com.zenvalio.lexiangwuxian.ui.course.bean;

public class FPInfo {

    /**
     * nickName : fs
     * fansCount : 12
     * realName : user1
     * textCount : 2
     * account : user1
     * des : ff
     * img : ggg
     * insertTime : 1490062789363
     */

    public String nickName;
    public int fansCount;
    public String realName;
    public int textCount;
    /**
     * Absent from the sample; img below is a separate field.
     */
    public String headImg;
    public String account;
    public String des;
    public String img;
    public long insertTime;
}
