/*
 * Formats chat timestamps relative to the device's current date, and turns millisecond durations
 * into minutes and seconds.
 */
package com.galnovex.cyximextendlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天里的时间显示
 */
public class IMTimeUtils {

    /**
     * 今天显示“HH:mm”，昨天显示“昨天 HH:mm”，今年显示“MM-dd HH:mm”，更早显示“yyyy-MM-dd HH:mm”
     */
    public static String getIMTimeNew(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        // The year is compared first, so the day-of-year checks below only compare days within one
        // year. For example, today on day 100 and the message on day 99 gives the yesterday
        // pattern.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 毫秒转“mm:ss”
     */
    public static String formatMusicTime(long millis) {
        // Truncates to whole seconds: 125999 ms gives 125 s, shown as "02:05".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
