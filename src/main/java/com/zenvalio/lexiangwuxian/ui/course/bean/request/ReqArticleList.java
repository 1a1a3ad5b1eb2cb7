package com.zenvalio.lexiangwuxian.ui.course.bean.request;

public class ReqArticleList {
    /**
     * limit : 10
     * page : 1
     * text :
     * columnId : all
     * account : all
     */

    public int page = 1;
    public int limit = 10;
    public String text = "";
    /**
     * columnId and account default to "all" while text defaults to empty.
     */
    public String columnId = "all";
    public String account = "all";
}
