/*
 * Request body for a paged type list, asking for page 1 of 100 items by default.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 获取分类列表 请求数据
 */

public class ReqTypeList {

    public String scope="all";

    public String inOrOut;
    public int page=1;
    public int limit=100;
}
