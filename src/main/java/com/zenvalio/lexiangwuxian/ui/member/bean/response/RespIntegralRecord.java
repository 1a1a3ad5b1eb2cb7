/*
 * Response envelope for points records: a numeric code, a message, a url and a list of
 * IntegralRecordInfo entries.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.response;

import com.zenvalio.lexiangwuxian.ui.member.bean.IntegralRecordInfo;

import java.util.List;

/**
 * 积分记录
 */
public class RespIntegralRecord {
    public int code;
    public String msg;
    public String url;
    public List<IntegralRecordInfo> data;
}
