/*
 * Static helpers: one turns a null or empty string into "0", the other shows a centered
 * coming-soon toast.
 */
package com.lanvevel.crmapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galnovex.baselibrary.utils.ToastUtils;

public class SampleUtils {

    public static String getStringInt(String str){
        // null or "" gives "0"; " " passes through unchanged.
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            return "0";
        } else {
            return str;
        }
    }

    /**
     * 提示功能即将上线
     */
    public static void newFeatures(Context context) {
        ToastUtils.showCenter(context, "本功能即将上线, 敬请期待");
    }
}
