/*
 * Generic envelope for server replies. success tests only the code, so data and msg are whatever
 * the server sent.
 */
package com.zenvalio.common.basebean;

import java.io.Serializable;

/**
 * 服务器返回的统一格式 {code, msg, data}，code为0表示成功
 */
public class BaseRespose<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public boolean success() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseRespose{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
