/*
 * Request body for adding or editing a record type, with name and icon.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 编辑或者添加新的类型
 */

public class ReqAddOrEditType {

    public String id="";
    public String inOrOut;
    public boolean temp=false;
    public String name="";
    public String iconId="";

}
