package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): login reaches no server; it reports success on
 * the main thread for a non-empty identifier and user signature, and failure otherwise.
 */
public class TUIKit {

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
                    callback.onError("TUIKit", -1, "identifier or userSig is empty");
                } else {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
