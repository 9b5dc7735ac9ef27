/*
 * Shows short toasts from either a string resource id or a string, and does nothing when the
 * context is null. The resource overload looks up the text and passes it to the string overload.
 */
package com.app.kent.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void makeText(Context context, int msg) {
        if (context != null) {
            makeText(context, context.getResources().getString(msg));
        }
    }

    public static void makeText(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
