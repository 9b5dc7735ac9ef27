package com.galnovex.cyximextendlib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;

/**
 * Colours the first occurrence of sub within text blue; later occurrences stay plain. For example,
 * text "a-b-b" with sub "b" colours the character at index 2. If sub is absent, a plain
 * SpannableString is returned. A null text or sub throws.
 */
public class SpannableStringUtil {

    public static SpannableString ToSpannable(String text,String sub){
        SpannableString spannableString=new SpannableString(text);
        if (text.contains(sub)){
            int index=text.indexOf(sub);
            ForegroundColorSpan span=new ForegroundColorSpan(StringUtils.getColor(R.color.blue_1371f7));
            spannableString.setSpan(span,index,index+sub.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            return new SpannableString(text);
        }
        return  spannableString;
    }

}
