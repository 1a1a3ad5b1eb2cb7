/*
 * Holds a user's account, contact, profile, balance-like, VIP timestamp and role-id fields as
 * public members and has no behaviour.
 */
package com.zenvalio.lexiangwuxian.bean;

import java.util.List;

public class UserInfo {
    public String _id;
    public String account;
    public String realName;
    public String phone;
    public String sex;
    public long birthday;
    public double lxb;
    public String email;
    public String nickName;
    public String headImg;
    public double integral;
    public String refAccount;
    public long regTime;
    public String payPass;
    public String token;
    public long vipRegTime;
    public long vipEndTime;
    public long vipConTime;
    public List<String> roleIds;
}
