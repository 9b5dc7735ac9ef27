package com.galnovex.baselibrary.utils;

import android.hardware.Camera;

/**
 * 权限检查：部分机型授权后相机仍不可用，需要真正打开一次才能确定
 */
public class PermissionHelper {

    /**
     * 相机能否打开（打开后立即释放）
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraEnable() {
        Camera camera = null;
        try {
            // This either throws or returns null when the camera cannot be opened, and both cases
            // count as unavailable.
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // 部分机型 open 成功但参数不可读，同样视为不可用
            camera.getParameters();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Release runs on every path, so a successful check does not leave the camera held.
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
