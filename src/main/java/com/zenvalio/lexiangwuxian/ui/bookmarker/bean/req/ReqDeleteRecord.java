package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 删除流水请求数据
 */

public class ReqDeleteRecord {
    //流水id
    public String id="";
}
