/*
 * Builds and shows a bottom sheet offering camera, gallery and cancel choices. Callers attach
 * click handlers through the three setters after showDialog, because the text views are only
 * looked up there.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvevel.crmapp.R;

public class CameraDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView tv_camera, tv_gallery,tv_cancel;

    public CameraDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        // Each call inflates a fresh dialog and views, so listeners set earlier belong to the
        // previous views.
        mDialog = new Dialog(mContext, R.style.myDialog);
        //填充对话框的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.camera_dialog, null);
        mDialog.setContentView(view);

        tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        tv_gallery = (TextView) view.findViewById(R.id.tv_gallery);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //获取对话框所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog从窗体底部弹出
        //获得窗体的属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full screen width with content height, placed at the bottom of the window.
        p.width  = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Taps outside the dialog do not close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    public void dismissDialog() {
        // Does nothing when no dialog is showing. Clearing mDialog afterwards means the next
        // showDialog starts from a new dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Requires showDialog first; before that call, tv_cancel is still null.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }

    public void setOnCameraListener(View.OnClickListener listener) {
        tv_camera.setOnClickListener(listener);
    }
    public void setOnGalleryListener(View.OnClickListener listener) {
        tv_gallery.setOnClickListener(listener);
    }


}
