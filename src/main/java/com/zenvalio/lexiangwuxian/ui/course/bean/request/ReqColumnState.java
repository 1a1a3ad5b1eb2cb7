package com.zenvalio.lexiangwuxian.ui.course.bean.request;

/**
 * 专栏购买状态
 */
public class ReqColumnState {

    /**
     * columnId: 57f3d0daad19a10105d8db4a
     */

    public String columnId;
}
