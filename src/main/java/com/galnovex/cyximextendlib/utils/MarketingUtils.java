/*
 * Builds month and quarter labels for a given year, newest first. For the current year the lists
 * stop at the current date. Any other year, past or future, gets all twelve months or all four
 * quarters.
 */
package com.galnovex.cyximextendlib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MarketingUtils {

    /**
     * The arrays run newest first so the latest period is listed at the top. Arrays.asList wraps
     * these shared static arrays in fixed-size lists, so callers must not add to or remove from
     * the returned list.
     */
    static String[] normalMonth = {"12月", "11月", "10月", "9月", "8月", "7月", "6月", "5月", "4月", "3月", "2月", "1月"};
    static String[] normalQuarter = {"Q4", "Q3", "Q2", "Q1"};
    static String[] threeQuarter = {"Q3", "Q2", "Q1"};
    static String[] twoQuarter = {"Q2", "Q1"};
    static String[] oneQuarter = {"Q1"};

    public static List<String> getYearMonths(int year) {
        List<String> monthList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        if (year == c.get(Calendar.YEAR)) {
            // Calendar.MONTH is zero-based, hence the +1. In May currMonth is 5, so the list is
            // 5月, 4月, 3月, 2月, 1月.
            int currMonth = c.get(Calendar.MONTH) + 1;
            for (int i = currMonth; i >= 1; i--) {
                monthList.add(i + "月");
            }
        } else {
            monthList = Arrays.asList(normalMonth);
        }
        return monthList;
    }

    public static List<String> getQuarters(int year) {
        List<String> quarterList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        if (year == c.get(Calendar.YEAR)) {
            int currMonth = c.get(Calendar.MONTH) + 1;
            // The four ranges do not overlap, so exactly one assignment runs. For example, August
            // gives currMonth 8, which yields Q3, Q2, Q1.
            if (currMonth >= 1 && currMonth <= 3)
                quarterList = Arrays.asList(oneQuarter);
            if (currMonth >= 4 && currMonth <= 6)
                quarterList = Arrays.asList(twoQuarter);
            if (currMonth >= 7 && currMonth <= 9)
                quarterList = Arrays.asList(threeQuarter);
            if (currMonth >= 10 && currMonth <= 12)
                quarterList = Arrays.asList(normalQuarter);
        } else {
            quarterList = Arrays.asList(normalQuarter);
        }
        return quarterList;
    }
}
