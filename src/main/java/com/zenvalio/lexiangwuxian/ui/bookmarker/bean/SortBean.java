/*
 * Mutable data holder for a category entry, with a full-argument constructor, an empty one, and a
 * getter and setter for each field; it does nothing beyond storing values.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.bean;

public class SortBean {

    /**
     * A boxed Long, so it can be null; it is kept independently of the string _id, and the two
     * identifiers are never linked here.
     */
    private Long id;

    private String _id;
    private long insertTime;
    private String iconId;
    /**
     * A boolean flag read through getEdit rather than through an is-prefixed getter.
     */
    private boolean edit;
    private String iconName;
    private String inOrOut;
    private String name;
    private String alias;
    private String iconUrl;
    private String account;
    /**
     * Selection state is stored as an int rather than a boolean, and nothing here limits it to
     * particular values.
     */
    private int isSelect;

    /**
     * Assigns all twelve fields directly, in declaration order, with no validation or null checks.
     */
    public SortBean(Long id, String _id, long insertTime, String iconId, boolean edit, String iconName, String inOrOut,
                    String name, String alias, String iconUrl, String account, int isSelect) {
        this.id = id;
        this._id = _id;
        this.insertTime = insertTime;
        this.iconId = iconId;
        this.edit = edit;
        this.iconName = iconName;
        this.inOrOut = inOrOut;
        this.name = name;
        this.alias = alias;
        this.iconUrl = iconUrl;
        this.account = account;
        this.isSelect = isSelect;
    }

    /**
     * Leaves every field at its default: id and the strings are null, insertTime and isSelect are
     * zero, and edit is false.
     */
    public SortBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

}
