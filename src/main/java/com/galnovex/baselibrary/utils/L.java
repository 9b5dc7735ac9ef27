package com.galnovex.baselibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "GalnoVex";

    public static void i(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
