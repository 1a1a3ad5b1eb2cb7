/*
 * Course purchase request that pairs the course _id with a payPass value.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqPurcharseCourse {

    /**
     * _id:58bbebeb3395db1a5298c3d8
     * payPass:ff
     */

    public String _id;
    public String payPass;
}
