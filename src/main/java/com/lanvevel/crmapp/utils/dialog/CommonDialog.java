/*
 * Builds a non-cancelable dialog that shows a tip text, using one of two layouts chosen by the
 * constructor. The one- and four-argument constructors inflate a confirm layout with OK and cancel
 * buttons, and the four-argument one can also relabel those buttons. The constructor taking a
 * boolean inflates a single-button layout. Callers attach click handlers with the listener setters
 * and then call show.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.utils.StringUtils;

/**
 * 通用Dialog
 */
public class CommonDialog {

    private Dialog mDialog;
    private Context mContext;

    private View mDialogContentView;

    private TextView tvContent;
    private LinearLayout backLayout;

    /**
     * Only the four-argument constructor sets these, before init runs; when they are null or
     * empty, the layout's own button labels are kept.
     */
    private String okStr;
    private String cancelStr;
    private TextView okText;
    private TextView cancelText;

    public CommonDialog(Context context, String tip) {
        this.mContext = context;
        init(tip);
    }

    public CommonDialog(Context context, String tip, boolean type) {
        this.mContext = context;
        init(tip, type);
    }

    public CommonDialog(Context context, String tip, String okS, String cancelS) {
        this.mContext = context;
        // These two assignments must come before init, because init reads okStr and cancelStr
        // while it sets the labels.
        this.okStr = okS;
        this.cancelStr = cancelS;
        init(tip);
    }

    private void init(String tip) {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog, null);
        backLayout = (LinearLayout) mDialogContentView.findViewById(R.id.backLayout);
        tvContent = (TextView) mDialogContentView.findViewById(R.id.tvContent);
        tvContent.setText(tip);
        okText = (TextView) mDialogContentView.findViewById(R.id.okText);
        cancelText = (TextView) mDialogContentView.findViewById(R.id.cancelText);
        if (!StringUtils.isEmpty(okStr)) {
            okText.setText(okStr);
        }
        if (!StringUtils.isEmpty(cancelStr)) {
            cancelText.setText(cancelStr);
        }
        // This is the default cancel action, and setOnCancelListener replaces it, because a view
        // holds one click listener. A replacement listener has to call dismiss itself if the
        // dialog should close.
        cancelText.setOnClickListener(v -> {
            dismiss();
        });
        mDialog.setContentView(mDialogContentView);
        // With cancelable set to false the back key does not close the dialog, so only the buttons
        // wired by callers (or the default cancel action) close it.
        mDialog.setCancelable(false);
    }

    /**
     * The value of type is not read, so true and false both give the single-button layout;
     * cancelText is not looked up in this layout.
     */
    private void init(String tip, boolean type) {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.common_ok_dialog, null);
        backLayout = (LinearLayout) mDialogContentView.findViewById(R.id.backLayout);
        tvContent = (TextView) mDialogContentView.findViewById(R.id.tvContent);
        tvContent.setText(tip);
        okText = (TextView) mDialogContentView.findViewById(R.id.okText);
        mDialog.setContentView(mDialogContentView);
        mDialog.setCancelable(false);
    }

    public void setOnOKListener(View.OnClickListener listener) {
        // A null listener is ignored and leaves any earlier listener in place.
        if (listener != null) {
            okText.setOnClickListener(listener);
        }
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        if (listener != null) {
            cancelText.setOnClickListener(listener);
        }
    }

    public void setBackground(int rec) {
        backLayout.setBackgroundResource(rec);
    }

    public void show() {
        // The isShowing check skips the call when the dialog is already visible, so repeated show
        // calls do nothing.
        if (mDialog != null && mContext != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        // dismiss acts only while the dialog is showing; otherwise it does nothing.
        if (mDialog.isShowing()) {
            if (mDialog != null && mContext != null) {
                mDialog.dismiss();
            }
        }
    }

}
