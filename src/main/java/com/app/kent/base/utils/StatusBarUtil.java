/*
 * Sets or clears the light-status-bar system UI flag on an activity's decor view, switching status
 * bar icons to dark or light.
 */
package com.app.kent.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /**
     * 状态栏文字和图标用深色(dark=true)或浅色(dark=false)，Android 6.0起有效
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // The flag does not exist before API 23, and a null activity is ignored.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags first so that only this one bit changes and all other system UI
        // flags stay as they were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
