package com.galnovex.baselibrary.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 运行时权限申请（RxPermissions）
 */
public class RxPermissionsUtil {

    /**
     * 存储读写权限
     */
    public static final String[] STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Each check ends in a call to one of these two methods.
     */
    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    /**
     * 申请权限，全部授予回调 onSucceed，否则 onFailed
     */
    public static void check(FragmentActivity activity, String[] permissions, OnPermissionRequestListener listener) {
        check(activity, permissions, null, listener);
    }

    /**
     * 申请权限；还有未授予的权限且给了说明文字时，先弹框说明，用户同意后再申请
     */
    public static void check(final FragmentActivity activity, final String[] permissions, String rationale,
                             final OnPermissionRequestListener listener) {
        // When every permission is already granted, nothing is shown or requested and onSucceed
        // runs synchronously.
        if (allGranted(activity, permissions)) {
            listener.onSucceed();
            return;
        }
        // A null or blank rationale skips the dialog.
        if (Judge.isEmpty(rationale)) {
            request(activity, permissions, listener);
            return;
        }
        // The dialog is not cancelable, so the user must choose OK (request) or Cancel (onFailed).
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, permissions, listener))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onFailed())
                .show();
    }

    /**
     * An empty permissions array counts as all granted.
     */
    private static boolean allGranted(FragmentActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(FragmentActivity activity, String[] permissions, OnPermissionRequestListener listener) {
        // 申请结果返回后流即结束，无需另行取消订阅
        new RxPermissions(activity).request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        listener.onSucceed();
                    } else {
                        listener.onFailed();
                    }
                }, throwable -> listener.onFailed());
    }
}
