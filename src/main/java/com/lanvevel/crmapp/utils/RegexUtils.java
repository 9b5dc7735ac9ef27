/*
 * Validates and masks mobile numbers. Both methods trim their input before working on it.
 */
package com.lanvevel.crmapp.utils;

import java.util.regex.Pattern;

/**
 * 正则相关工具
 */
public class RegexUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /**
     * 校验手机号
     */
    public static boolean checkMobile(String mobile) {
        // Null gives false instead of reaching the matcher.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 手机号脱敏：中间四位显示为 *，例如 13812345678 → 138****5678。
     * 空值返回 ""；不足 11 位的号码保留首尾各三位（不足 7 位原样返回）。
     */
    public static String mobileEncrypt(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            return "";
        }
        String m = mobile.trim();
        if (m.length() == 11) {
            // Keeps indexes 0 to 2 and 7 to 10, so exactly four stars replace indexes 3 to 6.
            return m.substring(0, 3) + "****" + m.substring(7);
        }
        if (m.length() < 7) {
            return m;
        }
        StringBuilder sb = new StringBuilder(m.substring(0, 3));
        // For 7 to 10 characters, every character except the first three and last three becomes *.
        // For example, 8 characters give 3 kept, 2 stars and 3 kept.
        for (int i = 3; i < m.length() - 3; i++) {
            sb.append('*');
        }
        return sb.append(m.substring(m.length() - 3)).toString();
    }
}
