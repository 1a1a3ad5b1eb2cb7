/*
 * Request body carrying one record to add or edit.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 编辑或添加 流水请求数据
 */

public class ReqAddOrEditRecord {

    public String id="";
    public String typeId;
    public String value;
    public String remark="";
    public long inTime=0;
    public String inOrOut;
}
