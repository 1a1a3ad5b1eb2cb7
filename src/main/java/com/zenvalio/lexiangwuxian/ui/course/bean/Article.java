package com.zenvalio.lexiangwuxian.ui.course.bean;

public class Article {

    /**
     * insertTime : 1490096253351
     * title : 3-05-09:42
     * desc : 3-05-09:42
     * authorName : user1
     * authorAccount : user1
     * recText : adn
     * endText : sss
     * praiseCount : 4
     * shareCount : 0
     * columnName : u1的专栏
     * _id : 58bc0accce4eae0c7fccdf8a
     */

    public long insertTime;
    public String title;
    public String desc;
    public String authorName;
    public String authorAccount;
    public String recText;
    public String endText;
    /**
     * imgUrl, columnId and relTime are absent from the sample above and keep their defaults, null
     * or 0, unless set.
     */
    public String imgUrl;
    public int praiseCount;
    public int shareCount;
    public String columnId;
    public String columnName;
    public String _id;
    public long relTime;
}
