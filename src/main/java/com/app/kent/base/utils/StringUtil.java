/*
 * Null-tolerant string helpers for emptiness checks and display text.
 */
package com.app.kent.base.utils;

public class StringUtil {

    /**
     * null或""
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty here.
        return str == null || str.length() == 0;
    }

    /**
     * null转成""，用于拼接显示
     */
    public static String toValidateString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 同toValidateString，另外把接口返回的"null"字样也当成空
     */
    public static String toValidateString2(String str) {
        // Trimming makes " NULL " match too; any string that does not match is returned untrimmed.
        if (str == null || "null".equalsIgnoreCase(str.trim())) {
            return "";
        }
        return str;
    }
}
