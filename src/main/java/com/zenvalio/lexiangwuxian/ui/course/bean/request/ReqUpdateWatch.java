/*
 * Watch-count update for the item _id, with courseType set to "video" unless the caller assigns
 * another type.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqUpdateWatch {
    /**
     * courseType : column
     * _id : 57f3d0e89d19a10105d8db4b
     */

    public String courseType = "video";
    public String _id;
}
