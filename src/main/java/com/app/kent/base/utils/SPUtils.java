/*
 * Thin string wrapper over one private SharedPreferences file, named when the object is
 * constructed.
 */
package com.app.kent.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开一个SharedPreferences文件读写字符串
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later getString sees the value, but no write result is returned.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有存过时返回""
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
