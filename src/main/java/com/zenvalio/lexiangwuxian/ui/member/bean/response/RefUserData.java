package com.zenvalio.lexiangwuxian.ui.member.bean.response;

import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;

import java.util.List;

/**
 * 我推荐的用户列表
 */
public class RefUserData {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<RefUserInfo> data;

    public List<RefUserInfo> getData() {
        return data;
    }
}
