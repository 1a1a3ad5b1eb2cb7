/*
 * Marks an error as coming from the server rather than the network; RxSubscriber checks for it by
 * type.
 */
package com.zenvalio.common.baserx;

/**
 * 服务器返回的错误，message为服务器的code
 */
public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
