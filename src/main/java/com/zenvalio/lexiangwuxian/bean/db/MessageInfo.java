/*
 * Plain record of one chat list row: the pair of accounts, the other side's name and avatar, the
 * newest content, an insert time and a read flag.
 */
package com.zenvalio.lexiangwuxian.bean.db;

/**
 * 聊天列表的一行：每个(我的账号, 理财师账号)一行
 */
public class MessageInfo {
    /**
     * Boxed Long, so it can be null.
     */
    private Long id;
    private String myAccount;
    private String fpAccount;
    private String userName;
    private String userAvatar;
    private String newestContent;
    private long insertTime;
    // A row written without a read state is one the user has seen (the open chat); MainActivity
    // marks what arrives elsewhere unread.
    private boolean haveRead = true;

    /**
     * Sets haveRead from its argument, so the default of true applies only through the empty
     * constructor.
     */
    public MessageInfo(Long id, String myAccount, String fpAccount, String userName, String userAvatar, String newestContent, long insertTime, boolean haveRead) {
        this.id = id;
        this.myAccount = myAccount;
        this.fpAccount = fpAccount;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.newestContent = newestContent;
        this.insertTime = insertTime;
        this.haveRead = haveRead;
    }

    /**
     * The strings and id stay null, insertTime stays 0 and haveRead stays true.
     */
    public MessageInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(String myAccount) {
        this.myAccount = myAccount;
    }

    public String getFpAccount() {
        return fpAccount;
    }

    public void setFpAccount(String fpAccount) {
        this.fpAccount = fpAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getNewestContent() {
        return newestContent;
    }

    public void setNewestContent(String newestContent) {
        this.newestContent = newestContent;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    /**
     * Named get rather than is, even though the field is a boolean.
     */
    public boolean getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }
}
