/*
 * Looks up a public static field on the class named by the running app's package name plus
 * ".BuildConfig".
 */
package com.galnovex.cyximextendlib.utils;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 读宿主 App 的 BuildConfig 里的字段（如 WX_SMALL_APP、H5_ID）；没有该字段时返回 null
 */
public class BuildConfigUtils {

    public static Object getConfigValue(String fieldName) {
        try {
            Class<?> clazz = Class.forName(BaseApplication.getInstance().getPackageName() + ".BuildConfig");
            return clazz.getField(fieldName).get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
