/*
 * Holds one global debug switch, which is false until logInit sets it.
 */
package com.zenvalio.common.commonutils;

/**
 * 日志开关
 */
public class LogUtils {

    public static boolean DEBUG_ENABLE = false;

    /**
     * 在Application中调用，决定是否输出调试日志
     */
    public static void logInit(boolean debug) {
        DEBUG_ENABLE = debug;
    }
}
