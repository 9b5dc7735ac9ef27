/*
 * Dialog that asks for four digits and hands them to MyClickListener. onCreate inflates the layout
 * and wires both buttons. Cancel dismisses; confirm checks the trimmed input and calls the
 * listener without closing, so the caller dismisses after its own comparison. Touching outside the
 * dialog also cancels it.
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

/**
 * 完善线索信息前的验证弹框：输入客户手机号后四位。
 * 确定时输入须为 4 位数字，再交给 MyClickListener 比对，由调用方决定何时关闭。
 */
public class TrackInfoPerfectDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private EditText et_content;
    private TextView cancelText;
    private TextView okText;
    private MyClickListener mMyClickListener;//点击事件接口

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    public TrackInfoPerfectDialog(Activity context) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_track_info_perfect);
        setCanceledOnTouchOutside(true);
        // Views are looked up only after setContentView has inflated them, which is why this must
        // follow it.
        et_content = findViewById(R.id.et_content);
        cancelText = findViewById(R.id.cancelText);
        okText = findViewById(R.id.okText);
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
                // The input must be exactly four ASCII digits after trimming. For example, "123"
                // or "12a4" shows the toast and keeps the dialog open.
                if (!content.matches("\\d{4}")) {
                    ToastUtils.showCenter(mContext, "请输入客户手机号后四位");
                    return;
                }
                if (mMyClickListener != null) {
                    // With no listener set, a valid entry is silently ignored.
                    mMyClickListener.onClick(v, content);
                }
                break;
        }
    }

    public interface MyClickListener {
        /**
         * @param v       确定按钮
         * @param content 输入的手机号后四位
         */
        void onClick(View v, String content);
    }
}
