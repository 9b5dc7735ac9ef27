/*
 * Null-tolerant string checks and display helpers. isEmpty is the single emptiness rule that the
 * other methods build on.
 */
package com.lanvevel.crmapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 界面上空值的占位文字
     */
    private static final String EMPTY_SHOW_TEXT = "--";

    private StringUtils() {
    }

    /**
     * null、空串、全空白以及服务端返回的 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        // Because of trimming, both "  " and " NULL " count as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 是否为有内容的字符串
     */
    public static boolean isValidateString(String str) {
        return !isEmpty(str);
    }

    /**
     * 空值返回 ""，否则原样返回
     */
    public static String toValidateString(String str) {
        return isEmpty(str) ? "" : str;
    }

    /**
     * 空值返回占位文字 "--"，否则原样返回
     */
    public static String toShowText(String str) {
        return isEmpty(str) ? EMPTY_SHOW_TEXT : str;
    }

    /**
     * 保留两位小数（四舍五入），例如 1234.5 → "1234.50"
     */
    public static String twoDecimal(double value) {
        // Going through String.valueOf rounds the shortest decimal text of the double, so 2.675
        // becomes "2.68". toPlainString keeps a value like 1.0E10 out of exponent form.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
