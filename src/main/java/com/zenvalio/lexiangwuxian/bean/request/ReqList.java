/*
 * Pages count from 1, with 10 items per page unless changed.
 */
package com.zenvalio.lexiangwuxian.bean.request;

/**
 * 分页列表请求
 */
public class ReqList {
    public int page = 1;
    public int limit = 10;
}
