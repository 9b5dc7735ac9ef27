/*
 * Builds and immediately shows a version-update prompt. When update is 1 it is forced: the close
 * icon is hidden and neither the back key nor a touch outside closes it. The submit button opens
 * the download URL through an ACTION_VIEW intent and does not close the dialog, so a forced prompt
 * is still there when the user returns. The constructor calls init, which does all the work, and
 * onClick routes the taps.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.R;
import com.galnovex.baselibrary.utils.ToastUtils;

/**
 * 强制升级(iv_cancel消失了,不能back回退)
 */
public class ForceVersionUpdateDialog implements View.OnClickListener {

    private Dialog mDialog;
    private Context mContext;
    private ImageView iv_cancel;
    private TextView tv_submit;
    private TextView tv_version_name;
    private TextView tv_desc;

    /**
     * The URL is kept in a field because onClick reads it at tap time; init receives the same
     * value only as a parameter.
     */
    private String url;
    private String desc;

    public ForceVersionUpdateDialog(Context context, int update, String androidUrl, String desc, String androidVersion) {
        this.mContext = context;
        this.url = androidUrl;
        this.desc = desc;
        init(update, url, desc, androidVersion);
    }

    /**
     * init both builds and shows the dialog, and each call makes a new Dialog that replaces
     * mDialog.
     */
    public void init(int update, String androidUrl, String desc, String androidVersion) {
        mDialog = new Dialog(mContext, R.style.myDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_force_version_update, null);
        mDialog.setContentView(inflate);

        iv_cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        tv_submit = (TextView) inflate.findViewById(R.id.tv_submit);
        tv_version_name = (TextView) inflate.findViewById(R.id.tv_version_name);
        tv_desc = (TextView) inflate.findViewById(R.id.tv_desc);

        iv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_version_name.setOnClickListener(this);
        // Only the value 1 hides the close icon; any other value, for example 0, leaves it visible
        // so the user can close the prompt.
        if (update == 1) {
            iv_cancel.setVisibility(View.GONE);
        }

        tv_version_name.setText("升级到" + androidVersion + "版本");
        tv_desc.setText(desc);

        Window window = mDialog.getWindow();

        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Full width and content height, centered in the window.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度

        window.setAttributes(p);

        window.setGravity(Gravity.CENTER); //设置位置。默认居中
        mDialog.setCanceledOnTouchOutside(false);  //设置点击对话框外部不让dialog消失
        mDialog.show();
        // Cancelable is set after show, which still blocks the back key from then on.
        mDialog.setCancelable(false);//不能返回
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Clearing mDialog makes later calls do nothing, and this object cannot show the
            // dialog again, because only init creates one.
            mDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // tv_version_name also routes taps here, but its id falls to the default case, so tapping
        // it does nothing.
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_submit:
                // An empty URL shows a centered toast instead of starting an activity.
                if (!StringUtil.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showCenter(mContext, "下载地址出错了。。");
                }
                break;
            default:
                break;
        }
    }
}
