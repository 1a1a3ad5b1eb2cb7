/*
 * Converts dp to the nearest whole pixel count: 3 dp at density 1.5 gives 4.5 + 0.5, cast to 5.
 */
package com.zenvalio.lexiangwuxian.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
