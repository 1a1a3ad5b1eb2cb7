package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;

import java.util.List;

/**
 * 理财师列表
 */
public class RespFPInfoList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<FPInfo> data;

    public List<FPInfo> getData() {
        return data;
    }
}
