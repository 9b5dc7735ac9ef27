package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 状态栏：颜色、沉浸、图标深浅
 */
public class StatusBarUtil {

    /**
     * 状态栏图标与文字用深色（dark = true，适合浅色背景）或浅色
     */
    public static void darkMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // MIUI gets its own flag, and the standard flag below still runs on M and later.
        if (isMIUI6Later()) {
            setMIUIDarkMode(window, dark);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Starting from the current flags keeps the other system UI bits.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * MIUI 6~8 要用系统扩展标志切换深色图标
     */
    private static void setMIUIDarkMode(Window window, boolean dark) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // Static field, so the object argument is ignored.
            int darkFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // Arguments are (value, mask). Passing 0 with the dark flag as mask clears it.
            setExtraFlags.invoke(window, dark ? darkFlag : 0, darkFlag);
        } catch (Exception ignored) {
            // 非 MIUI 或新版 MIUI：由系统标志处理
        }
    }

    /**
     * 设置状态栏颜色，alpha（0~1）为该颜色的不透明度
     */
    public static void setStatusColor(Window window, int color, float alpha) {
        if (window == null) {
            return;
        }
        // The status bar color is not applied while translucent status is set or system bar
        // backgrounds are not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clamped to 0..1 so the computed alpha stays within 0..255.
        float a = Math.max(0f, Math.min(1f, alpha));
        // Scales the color's own alpha. Example: alpha byte 255 with alpha 0.5 gives round(127.5)
        // = 128.
        int argb = Color.argb(Math.round(Color.alpha(color) * a), Color.red(color), Color.green(color), Color.blue(color));
        window.setStatusBarColor(argb);
    }

    /**
     * 沉浸式：状态栏透明，内容延伸到状态栏下面
     */
    public static void immersive(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing bits are kept. LAYOUT_FULLSCREEN lays content under the status bar, and
        // LAYOUT_STABLE keeps insets stable when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 给 view 顶部加上状态栏高度的内边距（固定高度的 view 同时加高）
     */
    public static void setPadding(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows. wrap_content and match_parent are negative constants, and
        // those sizes already grow with the padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // Fallback of 24dp, with +0.5 rounding to the nearest pixel. Example: density 3.0 gives
        // (int)(72.5) = 72 px.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否为 MIUI 6 及以上
     */
    public static boolean isMIUI6Later() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        // Only values starting with "V" are considered; any other value, or a missing property,
        // means false.
        if (name == null || !name.startsWith("V")) {
            return false;
        }
        try {
            // Everything from the first non-digit is dropped: "V6.5" becomes 6. A bare "V" leaves
            // "", which parseInt rejects, so the result is false.
            return Integer.parseInt(name.substring(1).replaceAll("\\D.*$", "")) >= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            // SystemProperties is reached by reflection. Any failure gives null, which
            // isMIUI6Later treats as false.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
