/*
 * Response envelope for recharge history: a numeric code, a message, a url and a list of
 * RechargeRecordInfo entries.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.response;

import com.zenvalio.lexiangwuxian.ui.member.bean.RechargeRecordInfo;

import java.util.List;

/**
 * 充值记录列表
 */
public class RespRechargeRecord {
    public int code;
    public String msg;
    public String url;
    public List<RechargeRecordInfo> data;
}
