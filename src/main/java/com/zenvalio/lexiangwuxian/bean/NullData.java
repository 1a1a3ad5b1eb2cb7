package com.zenvalio.lexiangwuxian.bean;

/**
 * 无数据的返回：只有 code 和 msg
 */
public class NullData {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }
}
