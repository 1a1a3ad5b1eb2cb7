package com.zenvalio.lexiangwuxian.ui.course.bean;

/**
 * 广告图片
 */
public class AdImage {

    /**
     * {
     * "type": "img",
     * "title": "123",
     * "_id": "58ddfd03f940f527b9e13823",
     * "value": "#asfasd"
     * }
     */

    public String type;
    public String title;
    /**
     * Absent from the sample above, so it may stay null.
     */
    public String url;
    public String _id;
    public String value;
}
