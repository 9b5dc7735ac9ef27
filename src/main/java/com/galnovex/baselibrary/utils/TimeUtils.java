/*
 * Converts between millisecond timestamps and the date strings shown for messages, formatting and
 * parsing with Locale.CHINA and the device's default time zone. All formatting goes through format
 * and all parsing through parse, and each call creates its own SimpleDateFormat, so no mutable
 * formatter is shared between threads. Parsing never throws: blank or unparseable text becomes 0,
 * and plain digits are taken as a millisecond timestamp. compareDate and dateDiff build on the
 * day-only parser.
 */
package com.galnovex.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * IM 中用到的日期换算
 */
public class TimeUtils {

    private static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_DAY = "yyyy-MM-dd";
    private static final String PATTERN_TIME = "HH:mm";
    /**
     * Milliseconds in 24 hours, 86,400,000; dateDiff divides by it.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long parse(String text, String pattern) {
        // Null, empty or whitespace-only text yields 0 instead of throwing.
        if (text == null || text.trim().length() == 0) {
            return 0;
        }
        String value = text.trim();
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value).getTime();
        } catch (ParseException e) {
            // 服务端也可能直接给出毫秒时间戳
            try {
                // Digits only, such as "1500", come back as that many milliseconds; any other text
                // that the pattern rejects gives 0.
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时为 0
     */
    public static long getStringToDate(String time) {
        return parse(time, PATTERN_SECOND);
    }

    /**
     * "yyyy-MM-dd" 转毫秒（当天 0 点），无法解析时为 0
     */
    public static long getStringToDate2(String time) {
        return parse(time, PATTERN_DAY);
    }

    /**
     * 消息时间：今天显示 "HH:mm"，其它日子显示 "yyyy-MM-dd"
     */
    public static String getMsgDate(long millis) {
        return isToday(millis) ? format(millis, PATTERN_TIME) : format(millis, PATTERN_DAY);
    }

    /**
     * 毫秒转 "yyyy-MM-dd"
     */
    public static String getDateToDay(long millis) {
        return format(millis, PATTERN_DAY);
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getCurrentDateToDay() {
        return getDateToDay(System.currentTimeMillis());
    }

    /**
     * True when millis falls on the same year and day-of-year as now, in the default time zone;
     * checking the year as well keeps the same day number in different years from matching.
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 毫秒转 "HH:mm"（当天的消息）
     */
    public static String getDateToMinute(long millis) {
        return format(millis, PATTERN_TIME);
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm"（非当天的消息）
     */
    public static String getDateToMinuteString(long millis) {
        return format(millis, PATTERN_MINUTE);
    }

    /**
     * 比较两个 "yyyy-MM-dd" 日期：date1 早于 date2 返回 -1，相同返回 0，晚于返回 1
     */
    public static int compareDate(String date1, String date2) {
        long t1 = getStringToDate2(date1);
        long t2 = getStringToDate2(date2);
        // Unparseable dates become 0, so two bad inputs compare as equal, and a bad input sorts
        // before any valid date after the epoch.
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }

    /**
     * 两个 "yyyy-MM-dd" 日期相差的整天数（endDate - startDate）
     */
    public static long dateDiff(String startDate, String endDate) {
        // Example: a 23-hour gap across a clock change is 82,800,000 ms, about 0.958 days, which
        // rounds to 1; a plain two-day gap is 172,800,000 ms, exactly 2. The result is negative
        // when endDate is earlier.
        long diff = getStringToDate2(endDate) - getStringToDate2(startDate);
        // 四舍五入消除夏令时造成的 1 小时偏差
        return Math.round((double) diff / DAY_MILLIS);
    }
}
