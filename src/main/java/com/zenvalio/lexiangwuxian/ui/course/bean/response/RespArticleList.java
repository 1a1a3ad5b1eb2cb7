package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.Article;

import java.util.List;

/**
 * 文章列表
 */
public class RespArticleList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<Article> data;

    public List<Article> getData() {
        return data;
    }
}
