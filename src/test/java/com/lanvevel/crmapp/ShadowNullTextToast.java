package com.lanvevel.crmapp;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's ShadowToast.makeText fails on a null text, which Android accepts: ToastUtils.showCenter makes its
 * toast with {@code Toast.makeText(c, null, ...)} and then sets the text, and on that failure its catch branch
 * runs {@code Looper.loop()} on the main thread, which never returns. This shadow takes a null text as "" so the
 * app's toasts show (and ShadowToast.getTextOfLatestToast() reads them) as on a device.
 */
@Implements(Toast.class)
public class ShadowNullTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The toast is built directly rather than through the super method, which is the one that
        // fails on null.
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // A null text becomes empty. The app's later setText then supplies the text that
        // getTextOfLatestToast reads.
        toast.setText(text == null ? "" : text);
        return toast;
    }
}
