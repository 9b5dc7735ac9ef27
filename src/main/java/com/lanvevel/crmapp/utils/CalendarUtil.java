/*
 * Compares and formats date-time text. The public compare methods parse both strings with strict
 * Locale.CHINA SimpleDateFormat instances, created per call, and hand the resulting Dates to
 * compare, which returns 1, 0 or -1 by millisecond order. compareDate turns parse failures into 0,
 * while the other two let IllegalArgumentException reach the caller.
 */
package com.lanvevel.crmapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期比较与格式化。
 * <p>
 * 三个 compare 方法约定相同：第一个时间早于第二个返回 1，相等返回 0，晚于返回 -1。
 * 例如选择的开始日期晚于截止日期时 compareDate(开始, 截止) &lt; 0。
 */
public class CalendarUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private CalendarUtil() {
    }

    /**
     * 比较两个日期（按天），接受 yyyy-MM-dd，也接受带时分（秒）的写法（只取日期部分）。
     * 任一日期无法解析时返回 0（视为不冲突）。
     */
    public static int compareDate(String date1, String date2) {
        try {
            // parseDay cuts each value to its first 10 characters, so a value with hours and
            // minutes compares by its day only. Null or unparseable input surfaces here as
            // IllegalArgumentException and becomes 0.
            return compare(parseDay(date1), parseDay(date2));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * 比较两个时间（精确到分钟），格式 yyyy-MM-dd HH:mm；无法解析时抛出 IllegalArgumentException
     */
    public static int compareMinute2(String time1, String time2) {
        // A value that also has seconds is accepted through the fallback in parse.
        return compare(parse(time1, YMD_HM), parse(time2, YMD_HM));
    }

    /**
     * 比较两个日期（按天），格式 yyyy-MM-dd；无法解析时抛出 IllegalArgumentException
     */
    public static int compareMinute3(String date1, String date2) {
        return compare(parse(date1, YMD), parse(date2, YMD));
    }

    /**
     * 把毫秒时间格式化成 pattern 指定的文本
     *
     * @param pattern     例如 "yyyy-MM-dd"、"yyyy-MM-dd HH:mm"
     * @param millis      毫秒时间
     * @param beijingTime true 按北京时间（GMT+8）格式化，false 按设备时区
     */
    public static String yyyyMMdd(String pattern, long millis, boolean beijingTime) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        if (beijingTime) {
            // Without this, the formatter uses the device's default time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        }
        return format.format(new Date(millis));
    }

    private static int compare(Date d1, Date d2) {
        // The earlier time gives 1, so the sign is the reverse of Date.compareTo.
        if (d1.getTime() < d2.getTime()) {
            return 1;
        } else if (d1.getTime() > d2.getTime()) {
            return -1;
        }
        return 0;
    }

    private static Date parseDay(String text) {
        String t = text == null ? "" : text.trim();
        // Null becomes an empty string, which then fails parsing. Text longer than 10 characters
        // keeps only its date prefix.
        if (t.length() > 10) {
            t = t.substring(0, 10);
        }
        return parse(t, YMD);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            throw new IllegalArgumentException("date is null");
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict mode rejects impossible values such as month 13 instead of rolling them into the
        // next year.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            if (YMD_HM.equals(pattern)) {
                // 带秒的写法也接受
                try {
                    return new SimpleDateFormat(YMD_HMS, Locale.CHINA).parse(text.trim());
                } catch (ParseException ignored) {
                    // fall through
                }
            }
            throw new IllegalArgumentException("unparseable date: " + text, e);
        }
    }
}
