package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.AdImage;

import java.util.List;

/**
 * 首页广告图片列表
 */
public class RespImageList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<AdImage> data;

    public List<AdImage> getData() {
        return data;
    }
}
