package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): login reaches no server; it reports success on
 * the main thread for a non-empty identifier and user signature, and failure otherwise. IM event listeners are
 * kept; with no cloud to log the account in elsewhere, {@link #forceOffline()} raises what that would send.
 */
public class TUIKit {

    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /** The account logged in on another device: every listener hears onForceOffline. */
    public static void forceOffline() {
        for (IMEventListener l : new ArrayList<>(sIMEventListeners)) {
            l.onForceOffline();
        }
    }

    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                // Any non-empty signature is accepted here. TUIKit would have the IM server verify
                // it and report failure for a bad one.
                if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
                    callback.onError("TUIKit", -1, "identifier or userSig is empty");
                } else {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
