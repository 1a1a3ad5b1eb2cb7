package com.zenvalio.lexiangwuxian.ui.bookmarker.bean.response;

import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;

import java.util.List;

/**
 * 收支记录列表
 */
public class RespIORecordList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }
}
