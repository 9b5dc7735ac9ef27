/*
 * Converts dp to whole pixels using the display density of the given context.
 */
package com.app.kent.base.utils;

import android.content.Context;

public class SizeUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values half up, e.g. 10.3 dp × 1.5 = 15.45 →
        // 15.95 → 15.
        return (int) (dpValue * density + 0.5f);
    }
}
