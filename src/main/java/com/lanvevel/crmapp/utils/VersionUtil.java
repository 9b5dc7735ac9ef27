/*
 * Reads the installed package's versionName from PackageManager, returning "" when the lookup
 * fails or the name is unset.
 */
package com.lanvevel.crmapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * 当前安装包的版本名（versionName），取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests no extra package details, and only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
