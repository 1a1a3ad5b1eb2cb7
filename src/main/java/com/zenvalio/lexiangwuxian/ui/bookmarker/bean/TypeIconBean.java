/*
 * Plain data holder for an icon entry: six private fields, each with a getter and a setter, and no
 * other logic.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean;

/**
 * Has only the implicit no-argument constructor, so fields start as null, zero or false until they
 * are set.
 */
public class TypeIconBean {

    private String _id;
    private boolean edit;
    private String inOrOut;
    private long insertTime;
    private String name;
    private String url;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * The boolean uses the is-prefixed getter form.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
