package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.FPTab;

import java.util.List;

/**
 * 理财师栏目列表
 */
public class RespFPColumnList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<FPTab> data;

    public List<FPTab> getData() {
        return data;
    }
}
