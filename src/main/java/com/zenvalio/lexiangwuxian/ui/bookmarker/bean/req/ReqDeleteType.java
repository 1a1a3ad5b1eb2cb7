package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req;

/**
 * 删除类型(流水的分类) 请求数据
 */

public class ReqDeleteType {
    //类id
    public String id="";
}
