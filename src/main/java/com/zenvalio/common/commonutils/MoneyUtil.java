/*
 * Formats amounts as fixed two-decimal strings.
 */
package com.zenvalio.common.commonutils;

import java.math.BigDecimal;

/**
 * 金额格式化
 */
public class MoneyUtil {

    /**
     * 保留两位小数（四舍五入），例如 12.5 -> "12.50"
     */
    public static String MoneyFomatWithTwoPoint(double money) {
        // String.valueOf keeps the short decimal text, so 2.675 rounds to "2.68" rather than to
        // "2.67".
        return new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
