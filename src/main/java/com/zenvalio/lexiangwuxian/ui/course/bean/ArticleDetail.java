package com.zenvalio.lexiangwuxian.ui.course.bean;

public class ArticleDetail {

    /**
     * realName : user3
     * account : user3
     * title : 3-05-16:20
     * des : 3-05-16:20
     * columnName : u3的专栏
     * praiseCount : 2
     * shareCount : 1
     * praiseState : 0
     * recText : adn
     * endText : sss
     * _id : 58bb0170f46efc5328b95514
     */

    public String headImg;
    public String realName;
    public String account;
    public String title;
    public String content;
    /**
     * Named des here, not desc as in Article; headImg, content, columnId, imgUrl and relTime are
     * absent from the sample.
     */
    public String des;
    public String columnId;
    public String columnName;
    public String imgUrl;
    public int praiseCount;
    public int shareCount;
    public int praiseState;
    public String recText;
    public String endText;
    public String _id;
    public long relTime;
}
