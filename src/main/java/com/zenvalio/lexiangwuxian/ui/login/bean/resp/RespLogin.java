/*
 * Holds the fields returned by a login. Time values are longs and the lxb and integral balances
 * are doubles, while every other field, including token, is a String.
 */
package com.zenvalio.lexiangwuxian.ui.login.bean.resp;

public class RespLogin {
    // 登录返回信息
    public String account;
    public String nickName;
    public String realName;
    public String sex;
    public long vipEndTime;
    public long birthday;
    public long regTime;
    public long vipRegTime;
    public String email;
    public String phone;

    public String _id;
    public String token;
    public String refAccount;
    public String headImg;
    public String roleIds;
    public double lxb;
    public double integral;
    public String payPass;
    public long vipConTime;
}
