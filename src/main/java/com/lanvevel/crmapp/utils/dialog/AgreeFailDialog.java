/*
 * Dialog that collects a required review comment. The constructor stores the title and hint, and
 * onCreate inflates the layout and wires the buttons. On cancel, onClick dismisses; on confirm, it
 * validates the text and passes it to MyClickListener while leaving the dialog open.
 * setMyClickListener may be called before or after show, since the listener is read only on click.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.ToastUtils;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.utils.StringUtils;

/**
 * 审核意见弹框（通过 / 退回 / 同意战败）：标题、意见输入框、取消、确定。
 * 确定时意见不能为空（空时提示输入框的提示文字），否则把意见交给 MyClickListener，由调用方决定何时关闭。
 */
public class AgreeFailDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private String mTitle;//标题
    private String mHint;//输入框提示
    private TextView tv_title;
    private EditText et_content;
    private TextView cancelText;
    private TextView okText;
    private MyClickListener mMyClickListener;//点击事件接口

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    /**
     * @param context 上下文
     * @param title   标题，例如 "通过"、"退回"
     * @param hint    输入框提示，例如 "请填写审核意见"
     */
    public AgreeFailDialog(Activity context, String title, String hint) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.mTitle = title;
        this.mHint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views that exist only after setContentView has inflated the layout, so
        // this order must stay.
        setContentView(R.layout.dialog_agree_fail);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        et_content = findViewById(R.id.et_content);
        cancelText = findViewById(R.id.cancelText);
        okText = findViewById(R.id.okText);
        // toValidateString turns null or the text "null" into "", so the title never shows "null".
        tv_title.setText(StringUtils.toValidateString(mTitle));
        et_content.setHint(StringUtils.toValidateString(mHint));
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelText:
                dismiss();
                break;
            case R.id.okText:
                String content = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    // An empty hint falls back to a fixed prompt, so the toast is never blank.
                    ToastUtils.showCenter(mContext, StringUtils.isEmpty(mHint) ? "请填写审核意见" : mHint);
                    return;
                }
                if (mMyClickListener != null) {
                    // Without a listener, a valid confirm does nothing. In either case the dialog
                    // stays open until the caller dismisses it.
                    mMyClickListener.onClick(v, content);
                }
                break;
        }
    }

    public interface MyClickListener {
        /**
         * @param v       确定按钮
         * @param content 填写的意见
         */
        void onClick(View v, String content);
    }
}
