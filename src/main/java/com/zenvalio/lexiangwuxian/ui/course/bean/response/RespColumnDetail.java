package com.zenvalio.lexiangwuxian.ui.course.bean.response;

/**
 * 专栏详情
 */

public class RespColumnDetail {

    /**
     * purchaseState : 0
     * price : 30
     * recText : adn
     * simDes : simDes
     * title : c1
     * subNode : /r7/xce7.mp4
     * colText : colText
     * onlineTime : 0
     * _id : 57f3d0e89d19a10105d8db4b
     */

    public int purchaseState;
    /**
     * Absent from the sample; price below is a double, though the sample gives 30.
     */
    public String frontImg;
    public double price;
    public String recText;
    public String simDes;
    public String title;
    public String subNode;
    public String colText;
    public long onlineTime;
    public String _id;
}
