package com.galnovex.baselibrary.utils;

import android.content.Context;

/**
 * 通用尺寸换算
 */
public class CommonUtils {

    /**
     * dp 转 px，四舍五入为整数像素
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp 转 px，保留小数
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
