/*
 * Static helpers that read strings, colours, drawables and pixel dimensions through
 * BaseApplication.getInstance(), so callers need no Context of their own; each one works only once
 * that application instance is available.
 */
package com.galnovex.baselibrary.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 通过 Application Context 读取资源
 */
public class StringUtils {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat resolves the colour for the running API level, so this works the same on
        // old and new versions.
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // The dimension is returned as a whole number of pixels.
        return BaseApplication.getInstance().getResources().getDimensionPixelSize(resId);
    }
}
