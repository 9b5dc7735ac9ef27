/*
 * Validates a resident ID number rule by rule and returns the first failing rule as a message in
 * ValidateResult. Input is trimmed and upper-cased, so a lowercase x check character passes.
 * 15-digit numbers get the same area and birthday checks with a 19xx year, but have no check
 * character to verify.
 */
package com.lanvevel.crmapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验（GB 11643）：长度、字符、地区码、出生日期，以及 18 位号码的校验码。
 */
public class IdentityUtils {

    /**
     * 前 17 位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以 11 的余数对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区划代码（前两位）
     */
    private static final String[] PROVINCE_CODES = {
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"};

    private IdentityUtils() {
    }

    /**
     * 校验身份证号码。号码有效时结果的 getError() 为空串，否则为错误说明。
     */
    public static ValidateResult validateIDNum(String idNum) {
        String id = idNum == null ? "" : idNum.trim().toUpperCase(Locale.US);
        if (id.length() == 0) {
            return new ValidateResult("身份证号码不能为空");
        }
        if (id.length() != 15 && id.length() != 18) {
            return new ValidateResult("身份证号码长度应该为15位或18位");
        }
        // For 18 characters, only the first 17 must be digits, since the last may be X. A 15-digit
        // number is checked whole.
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return new ValidateResult(id.length() == 18
                    ? "身份证号码前17位应为数字，最后一位应为数字或X"
                    : "15位身份证号码应全部为数字");
        }
        if (!isProvinceCode(id.substring(0, 2))) {
            return new ValidateResult("身份证号码地区编码错误");
        }
        // The birth date sits at indexes 6 to 13 in the 18-digit form and at 6 to 11 in the
        // 15-digit form, matching the slices IDCardInfoExtractor uses.
        String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!isValidBirthday(birthday)) {
            return new ValidateResult("身份证号码出生日期无效");
        }
        if (id.length() == 18 && checkCode(body) != id.charAt(17)) {
            return new ValidateResult("身份证号码校验位错误，不是合法的身份证号码");
        }
        return new ValidateResult("");
    }

    /**
     * 18 位号码的校验码（由前 17 位算出）
     */
    private static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder is always 0 to 10 and so always indexes CHECK_CODES. For example, a
        // weighted sum of 200 gives 200 % 11 = 2, which selects 'X'.
        return CHECK_CODES[sum % 11];
    }

    private static boolean isProvinceCode(String code) {
        for (String c : PROVINCE_CODES) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * yyyyMMdd 是否为真实存在的日期，且不晚于今天（1800 年以后）
     */
    private static boolean isValidBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects dates that do not exist, such as a 30th of February, instead
        // of rolling them forward.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // parseInt cannot fail here, because the caller already required digits. Comparing
            // with now lets a birthday of today pass.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1800 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 校验结果
     */
    public static class ValidateResult {

        /**
         * 错误说明，号码有效时为空串
         */
        private final String error;

        /**
         * The constructor is package-private, so results are created only by code in this package.
         */
        ValidateResult(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
