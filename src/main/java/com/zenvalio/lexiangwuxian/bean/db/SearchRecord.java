/*
 * Plain record of one search string with a nullable Long id; the empty constructor leaves both
 * null.
 */
package com.zenvalio.lexiangwuxian.bean.db;

/**
 * 搜索记录
 */
public class SearchRecord {
    private Long id;
    private String content;

    public SearchRecord(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public SearchRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
