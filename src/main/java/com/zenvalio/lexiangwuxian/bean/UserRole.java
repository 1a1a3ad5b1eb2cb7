/*
 * Public-field record tying one account to one role id, with timestamps and a hidden flag.
 */
package com.zenvalio.lexiangwuxian.bean;

public class UserRole {

    public String _id;
    public String account;
    public String roleId;
    public long insertTime;
    public long updateTime;
    public boolean hidden;
}
