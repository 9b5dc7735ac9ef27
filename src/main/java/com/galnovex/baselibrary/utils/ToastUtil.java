/*
 * Shows a short toast through ToastUtils, passing the application instance as the Context.
 */
package com.galnovex.baselibrary.utils;

import com.galnovex.baselibrary.BaseApplication;

/**
 * 短提示，使用 Application Context，调用方无需持有 Activity
 */
public class ToastUtil {

    public static void s(String msg) {
        ToastUtils.showToastShort(BaseApplication.getInstance(), msg);
    }
}
