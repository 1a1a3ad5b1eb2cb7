package com.zenvalio.lexiangwuxian.bean.request;

/**
 * 只带时间戳的请求
 */
public class ReqByTimestamp {
    /**
     * Milliseconds; defaults to the time the request is made.
     */
    public long timestamp = System.currentTimeMillis();
}
