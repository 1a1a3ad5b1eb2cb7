/*
 * Request carrying the _id of the single column whose detail is fetched.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqColumnDetail {
    /**
     * _id : 57f3d0da9d19a10105d8db4a
     */
    public String _id;
}
