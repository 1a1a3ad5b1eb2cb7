/*
 * Holds a referred user's profile. RefUserAdapter formats regTime or vipEndTime as epoch
 * milliseconds into dates.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

public class RefUserInfo {

    public String _id;
    public String headImg;
    public String sex;
    public String nickName;
    public String account;
    public String realName;
    public String email;
    public String phone;
    public long regTime; // 注册时间
    public long vipEndTime; // VIP到期时间
    public long insertTime; // 插入时间
}
