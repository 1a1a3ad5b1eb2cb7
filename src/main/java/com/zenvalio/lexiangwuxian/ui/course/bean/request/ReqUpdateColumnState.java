/*
 * Column state update in which actionType selects the action and _id the column; neither field has
 * a default.
 */
package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqUpdateColumnState {

    /**
     * actionType : insertColl
     * _id : 57f3d0e89d19a10105d8db4b
     */

    public String actionType;
    public String _id;
}
