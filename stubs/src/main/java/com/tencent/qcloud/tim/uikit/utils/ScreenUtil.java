package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): screen size helper.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
