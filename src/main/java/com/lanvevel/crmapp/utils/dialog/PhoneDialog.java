/*
 * Shows a full-width bottom dialog that offers to call or copy a string that may be a phone
 * number. The constructor only stores the context and the text; showDialog inflates the views,
 * sets the text and shows the dialog. The listener setters use views that only showDialog creates,
 * so they must be called after it, and again after each later showDialog, because every call
 * builds new views.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvevel.crmapp.R;

public class PhoneDialog {

    private Context mContext;

    private String content;

    private Dialog mDialog;

    private TextView tv_content;
    private TextView tv_call;
    private TextView tv_copy_phone;
    private TextView tv_cancel;

    public PhoneDialog(Context context, String content) {
        this.mContext = context;
        this.content = content;
    }

    public void showDialog() {
        // Each call makes a new Dialog and new views, replacing the references held from any
        // earlier call.
        mDialog = new Dialog(mContext, R.style.myDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.phone_dialog, null);
        mDialog.setContentView(inflate);
        tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_call = (TextView) inflate.findViewById(R.id.tv_call);
        tv_copy_phone = (TextView) inflate.findViewById(R.id.tv_copy_phone);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // The shown text is the stored content followed by a fixed prompt phrase.
        tv_content.setText(content + "可能是一个电话号码,你可以");
        Window window = mDialog.getWindow();

        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度

        window.setAttributes(p);

        // The dialog sits at the bottom edge at full screen width.
        window.setGravity(Gravity.BOTTOM); //设置位置。默认居中
        // A touch outside does not close it, but the back key still does, because cancelable is
        // left at the Dialog default.
        mDialog.setCanceledOnTouchOutside(false);  //设置点击对话框外部不让dialog消失
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Nulling mDialog makes repeated dismiss calls do nothing until showDialog runs again.
            mDialog = null;
        }
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }

    public void setOnCallListener(View.OnClickListener listener) {
        tv_call.setOnClickListener(listener);
    }

    public void setOnCopyPhoneListener(View.OnClickListener listener) {
        tv_copy_phone.setOnClickListener(listener);
    }

}
