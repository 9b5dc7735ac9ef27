/*
 * Builds SpannableStrings with one foreground-color span: getSpan1 colors a given character range,
 * and getSpan2 colors the first part of two joined strings.
 */
package com.app.kent.base.utils;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * desc   : 超文本字符串设置前景色
 */

public class SpannableStringUtil {
    public static SpannableString getSpan1(String content, int color, int start, int end){
        SpannableString span=new SpannableString(content);
        // start is inclusive and end is exclusive; with content "Total: 42", start 7 and end 9
        // color "42".
        span.setSpan(new ForegroundColorSpan(color),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpan2(String content1,String content2, int color1){
        SpannableString span=new SpannableString(content1+content2);
        // getSpan2("Price ", "12", red) colors only "Price ".
        span.setSpan(new ForegroundColorSpan(color1),0,content1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
