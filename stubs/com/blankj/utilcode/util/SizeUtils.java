// Stand-in for AndroidUtilCode's SizeUtils: only the members this app calls.
package com.blankj.utilcode.util;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
