package com.galnovex.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.galnovex.baselibrary.R;

/**
 * Holds the one loading dialog of the library. Screens open it through showLoading while a request
 * runs; dismissLoading closes it from anywhere (the share callbacks use it too).
 */
public class LoadingDialogManager {

    private static Dialog sDialog;
    /**
     * The activity the dialog is shown on, so a screen that goes away closes only its own dialog.
     */
    private static Activity sOwner;

    private LoadingDialogManager() {
    }

    /**
     * Shows the loading dialog on the activity behind the given context. Nothing happens when the
     * context has no activity or the activity is finishing; a dialog already shown on the same
     * activity stays as it is.
     */
    public static void showLoading(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (sDialog != null && sDialog.isShowing() && sOwner == activity) {
            return;
        }
        dismissLoading();
        Dialog dialog = new Dialog(activity, R.style.GblLoadingDialog);
        dialog.setContentView(R.layout.gbl_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        sDialog = dialog;
        sOwner = activity;
    }

    /**
     * Closes the loading dialog if one is shown.
     */
    public static void dismissLoading() {
        Dialog dialog = sDialog;
        sDialog = null;
        sOwner = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
    }

    /**
     * Closes the loading dialog only when it belongs to the activity behind the given context
     * (used when that screen is destroyed).
     */
    public static void dismissLoading(Context context) {
        if (sOwner != null && sOwner == findActivity(context)) {
            dismissLoading();
        }
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
