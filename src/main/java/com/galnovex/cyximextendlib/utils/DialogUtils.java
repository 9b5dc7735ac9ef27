package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.galnovex.cyximextendlib.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Styles a Dialog's window, either with a transparent background or as a full-width sheet pinned
 * to the bottom that uses the dialogAnim window animation. Also wraps a string as an OkHttp JSON
 * request body. The dialog helpers read dialog.getWindow(), so they must be called once the dialog
 * has a window.
 */
public class DialogUtils {

    public static void initDialogAttribute(Dialog dialog) {
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent. It hides the default window frame so only the
        // layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static void initBottomDialog(Dialog dialog) {
        initBottomDialog(dialog,true);
    }

    public static void initBottomDialog(Dialog dialog, boolean isPadding) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // Passing false removes the decor view's default padding so the content reaches the screen
        // edges. The one-argument overload passes true and keeps that padding.
        if (!isPadding){
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static RequestBody createRequestBody(String str) {
        // The string is sent as given, with the charset declared as UTF-8. Nothing checks that it
        // is valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), str);
        return body;
    }
}
