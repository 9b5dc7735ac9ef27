package com.galnovex.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * 文本检查工具
 */
public class CheckUtil {

    /**
     * 手机号（11位，1开头）或座机号（区号-号码），前后不能紧挨其它数字
     */
    private static final Pattern PHONE = Pattern.compile(
            "(?<!\\d)(1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    /**
     * 文本中是否包含电话号码
     */
    public static boolean isPhoneNumber(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        return PHONE.matcher(text).find();
    }
}
