package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 库自己的 SharedPreferences（名称由 initialize 指定），以及宿主 App 的 SharedPreferences
 */
public class SPUtils {

    /**
     * initialize 之前被调用时使用的文件名
     */
    private static final String DEFAULT_NAME = "GalnoVexIMLib";
    /**
     * 宿主 App 保存用户信息的 SharedPreferences 名称
     */
    private static final String HOST_SP_NAME = "crm_sp";

    /**
     * Guarded by the class lock. Set by initialize, or lazily with DEFAULT_NAME on first use.
     */
    private static SharedPreferences sp;

    /**
     * Later calls switch to another file; values saved under the previous name stay in that file.
     */
    public static synchronized void initialize(Context context, String spName) {
        sp = context.getApplicationContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private static synchronized SharedPreferences sp() {
        if (sp == null) {
            // If initialize is called after this, values written here remain under DEFAULT_NAME.
            initialize(BaseApplication.getInstance(), DEFAULT_NAME);
        }
        return sp;
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void save(String key, String value) {
        // apply writes to disk asynchronously, but the new value is readable at once.
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 宿主 App 的 SharedPreferences（角色等信息由宿主保存）
     */
    public static SharedPreferences getDmsSP(Context context) {
        // Opens the host file directly, independent of initialize.
        return context.getApplicationContext().getSharedPreferences(HOST_SP_NAME, Context.MODE_PRIVATE);
    }
}
