/*
 * Formats epoch milliseconds and Dates with shared SimpleDateFormat constants, which use the
 * default locale and time zone. It also parses strings back into milliseconds and builds the first
 * and last instants of the current month from a default Calendar. The one-argument helpers simply
 * pick a fixed format and delegate to the two-argument versions.
 */
package com.app.kent.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * 年月日时分秒
     */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * 年月日
     */
    public static final SimpleDateFormat DEFAULT_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * 年月日时分
     */
    public static final SimpleDateFormat DEFAULT_YMDHS = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Milliseconds are read in the format's own time zone, the device default here, so the same
     * value prints different clock times on devices set to different zones.
     */
    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, DEFAULT_SDF);
    }

    /**
     * 日期转"yyyy-MM-dd"
     */
    public static String date2String(Date date) {
        return date2String(date, DEFAULT_YMD);
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * 按格式解析，解析不了返回-1
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            // DateFormat.parse(String) ignores any text after a match, and SimpleDateFormat is
            // lenient by default, so an out-of-range month such as 13 rolls into the next year
            // instead of failing. A null time or format ends in the caught NullPointerException
            // and the -1 result.
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Formats the current instant with the given pattern.
     */
    public static String getCurTimeString(SimpleDateFormat format) {
        return date2String(new Date(), format);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String yyyyMMDD(long milliseconds) {
        return milliseconds2String(milliseconds, DEFAULT_YMD);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String yyyyMMDDHHMMSS(long milliseconds) {
        return milliseconds2String(milliseconds, DEFAULT_SDF);
    }

    /**
     * "HH:mm"
     */
    public static String hhss(long milliseconds) {
        // Builds a fresh format on each call, unlike the shared constants.
        return milliseconds2String(milliseconds, new SimpleDateFormat("HH:mm", Locale.getDefault()));
    }

    /**
     * 本月第一天 00:00:00
     */
    public static Date getBeginDayOfMonth() {
        // Setting day 1 and zeroing every time field keeps the current year and month in the
        // default zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 本月最后一天 23:59:59
     */
    public static Date getEndDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, e.g. 28 or 29 for February. The
        // 999 ms that follow make this the month's last instant, so a check with <= covers the
        // whole final second.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
