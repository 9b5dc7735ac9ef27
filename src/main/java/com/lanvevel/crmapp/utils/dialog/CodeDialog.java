/*
 * Shows a dialog that loads an image from a URL next to an input field, with OK and cancel
 * buttons. show(String) builds the dialog and its views, and setOnOKListener and setBackground
 * need that call first. show() and dismiss() only toggle visibility of the existing dialog, so
 * dismissing keeps it for later reuse.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.R;

public class CodeDialog {
    private Dialog mDialog;
    private Context mContext;
    private View mDialogContentView;
    private EditText et_code;//验证码
    private ImageView iv_code;//验证码图片
    private TextView okText;
    private TextView cancelText;
    private LinearLayout backLayout;

    public CodeDialog(Context context) {
        this.mContext = context;
    }

    public void show(String url) {
        mDialog = new Dialog(mContext, R.style.myDialog);
        //填充对话框的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.code_dialog, null);
        mDialog.setContentView(view);
        backLayout = (LinearLayout) view.findViewById(R.id.backLayout);

        et_code = (EditText) view.findViewById(R.id.et_code);
        iv_code = (ImageView) view.findViewById(R.id.iv_code);
        okText = (TextView) view.findViewById(R.id.okText);
        // Glide loads the image asynchronously, so the dialog may appear before the image does.
        Glide.with(mContext).load(url).into(iv_code);
        cancelText = (TextView) view.findViewById(R.id.cancelText);
        // Cancel hides the dialog through this class's dismiss, which keeps mDialog for show().
        cancelText.setOnClickListener(v -> dismiss());

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void setOnOKListener(View.OnClickListener listener) {
        // A null listener leaves any earlier one in place.
        if (listener != null) {
            okText.setOnClickListener(listener);
        }
    }

    /**
     * backLayout is found by show(String), so this call needs the dialog shown first.
     */
    public void setBackground(int rec) {
        backLayout.setBackgroundResource(rec);
    }

    public void show() {
        // Reopens the dialog from the last show(String) without reloading the image; does nothing
        // before that call.
        if (mDialog != null && mContext != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void dismiss() {
        if (mDialog != null && mContext != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


}
