// Stand-in for OkGo's result (com.lzy.okgo.model.Response): the converted body or the failure.
package com.lzy.okgo.model;

public class Response<T> {
    private final int code;
    private final T body;
    private final Throwable exception;

    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
