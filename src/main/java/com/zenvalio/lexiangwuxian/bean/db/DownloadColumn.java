/*
 * Plain record of one downloaded column with an id, the column key, a title and an image string.
 * The full constructor sets all four fields, and the empty one leaves them null.
 */
package com.zenvalio.lexiangwuxian.bean.db;

/**
 * 下载的专栏：columnId 为专栏id加账号，唯一
 */
public class DownloadColumn {
    /**
     * Boxed Long, so it can be null.
     */
    private Long id;
    private String columnId;
    private String title;
    private String fromImg;

    public DownloadColumn(Long id, String columnId, String title, String fromImg) {
        this.id = id;
        this.columnId = columnId;
        this.title = title;
        this.fromImg = fromImg;
    }

    public DownloadColumn() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromImg() {
        return fromImg;
    }

    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }
}
