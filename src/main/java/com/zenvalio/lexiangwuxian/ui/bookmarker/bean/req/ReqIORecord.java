/*
 * Request body for fetching records, filtered by date, inOrOut and pack.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 获取所有流水请求数据
 */

public class ReqIORecord {
    public String date;
    public String inOrOut="all";
    public String pack="";
}
