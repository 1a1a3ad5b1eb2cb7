/*
 * Holds one ranking entry; RankingAdapter writes isLike and likeCount back when a like toggles.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean;

public class RankInfo {
    public String _id;
    public String headImg;
    public String realName; // 真实名称
    public double integral; // 积分
    public int likeCount;
    public String nickName;
    public String account;
    public boolean isLike;
}
