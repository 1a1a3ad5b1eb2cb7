/*
 * Response envelope for third-party bindings: a numeric code, a message, a url and a list of
 * ThirdPartyInfo entries.
 */
package com.zenvalio.lexiangwuxian.ui.member.bean.response;

import com.zenvalio.lexiangwuxian.ui.member.bean.ThirdPartyInfo;

import java.util.List;

/**
 * 第三方绑定列表
 */
public class RespTPList {
    public int code;
    public String msg;
    public String url;
    public List<ThirdPartyInfo> data;
}
