/*
 * Shows a full-width bottom dialog with two share targets and a cancel button. The constructor
 * only keeps the context; showDialog inflates the layout and shows it. The three listener setters
 * use views created in showDialog, so they must follow it, and each new showDialog needs them set
 * again.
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

public class ShareDialog {

    private Context mContext;

    private Dialog mDialog;

    private TextView tv_weixin;
    private TextView tv_weixin_circle;
    private TextView tv_cancel;


    public ShareDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        // Every call builds a fresh Dialog and views, so listeners set on an earlier instance do
        // not carry over.
        mDialog = new Dialog(mContext, R.style.myDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        mDialog.setContentView(inflate);
        tv_weixin = (TextView) inflate.findViewById(R.id.tv_weixin);
        tv_weixin_circle = (TextView) inflate.findViewById(R.id.tv_weixin_circle);
        tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);

        Window window = mDialog.getWindow();

        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度

        window.setAttributes(p);

        // It is placed at the bottom edge; touches outside are ignored, while the back key can
        // still close it.
        window.setGravity(Gravity.BOTTOM); //设置位置。默认居中
        mDialog.setCanceledOnTouchOutside(false);  //设置点击对话框外部不让dialog消失
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // mDialog is cleared, so further dismissDialog calls are no-ops until the next
            // showDialog.
            mDialog = null;
        }
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        // The setters pass the listener through unchecked, and none of the buttons closes the
        // dialog unless its listener calls dismissDialog.
        tv_cancel.setOnClickListener(listener);
    }

    public void setOnWeixinCircleListener(View.OnClickListener listener) {
        tv_weixin_circle.setOnClickListener(listener);
    }

    public void setOnWeixinListener(View.OnClickListener listener) {
        tv_weixin.setOnClickListener(listener);
    }

}
