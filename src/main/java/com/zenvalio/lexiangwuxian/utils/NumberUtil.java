package com.zenvalio.lexiangwuxian.utils;

import java.math.BigDecimal;

/**
 * 金额格式化
 */
public class NumberUtil {

    /**
     * Two decimals, rounded half up, with no grouping and a "." separator whatever the locale, so
     * the text reads back with Double.parseDouble; e.g. 1234.5 gives "1234.50".
     */
    public static String double2String(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
