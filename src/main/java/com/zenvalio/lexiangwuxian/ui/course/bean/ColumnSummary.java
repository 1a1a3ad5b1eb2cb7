package com.zenvalio.lexiangwuxian.ui.course.bean;

public class ColumnSummary {

    /**
     * purchaseState : 0
     * title : c1
     * price : 30
     * simDes : simDes
     * recText : adn
     * insertTime : 1489061919570
     * _id : 58bb4459eda1261e3caf19f1
     */

    public int purchaseState;
    public String title;
    /**
     * A double, though the sample above gives a whole number, 30.
     */
    public double price;
    public String simDes;
    public String recText;
    public long insertTime;
    public String frontImg;
    public String _id;
}
