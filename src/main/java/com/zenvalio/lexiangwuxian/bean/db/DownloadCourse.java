/*
 * Plain record of one downloaded course: identifiers, display text and image, the file name, a
 * total size and an int download flag, each with a getter and setter.
 */
package com.zenvalio.lexiangwuxian.bean.db;

/**
 * 下载的课程：tag 与下载任务的 tag 相同，唯一
 */
public class DownloadCourse {
    /**
     * Boxed, so it can be null; the other numbers are primitives.
     */
    private Long id;
    private String tag;
    private String columnId;
    private String courseId;
    private String title;
    private String frontImg;
    private String fileName;
    private long totalSize;
    private int isDownload;

    /**
     * Sets every field; the arguments follow the order of the fields.
     */
    public DownloadCourse(Long id, String tag, String columnId, String courseId, String title, String frontImg, String fileName, long totalSize, int isDownload) {
        this.id = id;
        this.tag = tag;
        this.columnId = columnId;
        this.courseId = courseId;
        this.title = title;
        this.frontImg = frontImg;
        this.fileName = fileName;
        this.totalSize = totalSize;
        this.isDownload = isDownload;
    }

    /**
     * Leaves the strings and id null, and totalSize and isDownload at 0.
     */
    public DownloadCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }
}
