/*
 * Splits the birth-date section of an ID number into year, month and day strings in the
 * constructor. The getters only return them, and any length other than 15 or 18 leaves all three
 * as "".
 */
package com.lanvevel.crmapp.utils;

import java.util.Locale;

/**
 * 从身份证号码取出生日期（年、月、日，月日两位）。号码应先经过 {@link IdentityUtils#validateIDNum} 校验。
 * 18 位号码取第 7-14 位，15 位号码取第 7-12 位（年份补 "19"）。
 */
public class IDCardInfoExtractor {

    private String year = "";
    private String month = "";
    private String day = "";

    public IDCardInfoExtractor(String idCardNo) {
        String id = idCardNo == null ? "" : idCardNo.trim().toUpperCase(Locale.US);
        String birthday;
        if (id.length() == 18) {
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            // The 15-digit form carries a two-digit year at indexes 6 to 11, so "19" is prefixed
            // to reach the same 8-character yyyyMMdd layout as the 18-digit form.
            birthday = "19" + id.substring(6, 12);
        } else {
            return;
        }
        year = birthday.substring(0, 4);
        month = birthday.substring(4, 6);
        day = birthday.substring(6, 8);
    }

    /**
     * 出生年，例如 "1990"
     */
    public String getYear() {
        return year;
    }

    /**
     * 出生月，两位，例如 "05"
     */
    public String getMonth() {
        return month;
    }

    /**
     * 出生日，两位，例如 "12"
     */
    public String getDay() {
        return day;
    }
}
