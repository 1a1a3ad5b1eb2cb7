/*
 * Defines the custom push-message permission name as a compile-time string constant.
 */
package com.zenvalio.lexiangwuxian;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zenvalio.lexiangwuxian.permission.JPUSH_MESSAGE";
    }

}
