package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;

import java.util.List;

/**
 * 专栏列表
 */
public class RespColumnList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<ColumnSummary> data;

    public List<ColumnSummary> getData() {
        return data;
    }
}
