/*
 * Tab descriptor carrying a name, a description and an _id, all set together by its only
 * constructor.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean;

public class FPTab {

    /**
     * name:功夫品牌
     * des:来自此专栏的专家
     * _id:brand
     */

    public String name;
    public String des;
    public String _id;

    /**
     * The arguments come in the order id, name, des, which differs from the field order.
     */
    public FPTab(String id, String name, String des) {
        this._id = id;
        this.name = name;
        this.des = des;
    }
}
