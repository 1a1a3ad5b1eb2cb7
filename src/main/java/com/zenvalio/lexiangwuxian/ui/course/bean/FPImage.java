package com.zenvalio.lexiangwuxian.ui.course.bean;

/**
 * 活动列表
 */
public class FPImage {

    /**
     * {
     * "textId": "58dbf36fe8ba412a24f6a372",
     * "textName": "ab",
     * "title": "a",
     * "_id": "58dbf36fe8ba412a24f6a372"
     * }
     */

    public String textId;
    public String textName;
    public String title;
    /**
     * Absent from the sample above and stays null unless set.
     */
    public String url;
    public String _id;
}
