package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response;

import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;

import java.util.List;

/**
 * 收支类型列表
 */
public class RespTypeList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<SortBean> data;

    public List<SortBean> getData() {
        return data;
    }
}
