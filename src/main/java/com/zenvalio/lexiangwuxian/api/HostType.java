/*
 * Integer keys that select a backend host and size the client cache.
 */
package com.zenvalio.lexiangwuxian.api;

public class HostType {
    public final static int LEXIANG_WUXIAN = 1;
    public final static int TYPE_COUNT = 3;
}
