package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response;

import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;

import java.util.List;

/**
 * 类型图标列表
 */
public class RespTypeIconList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<TypeIconBean> data;

    public List<TypeIconBean> getData() {
        return data;
    }
}
