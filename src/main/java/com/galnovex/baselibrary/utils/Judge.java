package com.galnovex.baselibrary.utils;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 判空与格式判断
 */
public class Judge {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空白字符串、空集合/Map/数组 视为空；其它对象非 null 即不空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Text made only of whitespace, such as "   ", counts as empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Only object arrays are checked. A primitive array such as int[] reaches the final line
        // and counts as non-empty.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isMobile(String phone) {
        // Surrounding spaces are ignored. The trimmed text must be exactly 11 digits: a 1, then 3
        // to 9, then nine more digits.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
