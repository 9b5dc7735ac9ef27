package com.galnovex.baselibrary.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickFilterUtil {

    private static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime = -1;

    /**
     * 距上一次点击不足 500ms 时返回 true（本次点击应忽略），否则记下本次时间并返回 false
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastClickTime;
        if (lastClickTime >= 0 && diff >= 0 && diff < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
