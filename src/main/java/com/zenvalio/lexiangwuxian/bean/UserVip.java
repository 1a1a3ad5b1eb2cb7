/*
 * Public-field record of an account's VIP registration and end times, other timestamps and a
 * hidden flag.
 */
package com.zenvalio.lexiangwuxian.bean;

public class UserVip {

    public String _id;
    public String account;
    public long vipRegTime;
    public long vipEndTime;
    public long vipConTime;
    public long insertTime;
    public long updateTime;
    public boolean hidden;
}
