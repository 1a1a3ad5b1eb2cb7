/*
 * Response envelope for the points ranking: a numeric code, a message, a url and a list of
 * RankInfo entries.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.response;

import com.zenvalio.lexiangwuxian.ui.member.bean.RankInfo;

import java.util.List;

/**
 * 积分排行
 */
public class RespIntegralRank {
    public int code;
    public String msg;
    public String url;
    public List<RankInfo> data;
}
