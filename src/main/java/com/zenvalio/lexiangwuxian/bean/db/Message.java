/*
 * Plain record of one system message: two identifiers, title, content, message and extras text, a
 * long insert time and a read flag, each with a getter and setter.
 */
package com.zenvalio.lexiangwuxian.bean.db;

/**
 * 系统消息：isRead 0 未读，1 已读
 */
public class Message {
    /**
     * Boxed Long that can be null, separate from the string _id.
     */
    private Long id;
    private String _id;
    private String title;
    private String content;
    private String message;
    private String extras;
    private long insertTime;
    private int isRead;

    public Message(Long id, String _id, String title, String content, String message, String extras, long insertTime, int isRead) {
        this.id = id;
        this._id = _id;
        this.title = title;
        this.content = content;
        this.message = message;
        this.extras = extras;
        this.insertTime = insertTime;
        this.isRead = isRead;
    }

    /**
     * Leaves the strings and id null, and insertTime and isRead at 0, which reads as unread.
     */
    public Message() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors keep the underscore, as get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
