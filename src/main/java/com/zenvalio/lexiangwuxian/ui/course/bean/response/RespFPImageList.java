package com.zenvalio.lexiangwuxian.ui.course.bean.response;

import com.zenvalio.lexiangwuxian.ui.course.bean.FPImage;

import java.util.List;

/**
 * 理财师图片列表
 */
public class RespFPImageList {
    /**
     * Envelope of code, msg and url wrapping the list in data.
     */
    public int code;
    public String msg;
    public String url;
    public List<FPImage> data;

    public List<FPImage> getData() {
        return data;
    }
}
