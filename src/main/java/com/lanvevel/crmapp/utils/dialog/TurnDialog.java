/*
 * Non-cancelable dialog for assigning to a broker found by mobile number. Tapping the query button
 * trims the typed number and passes it to getBrokerByMobile while a spinner shows. A reply with a
 * non-empty broker id shows the employee name and stores the reply in brokerBean; an empty id
 * shows not found and clears it. A failed request only shows a toast, so the name line and
 * brokerBean keep the values from the previous query.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.net.AppApi;

/**
 * 分配
 */
public class TurnDialog {

    private Dialog mDialog;
    private Context mContext;

    private View mDialogContentView;

    private EditText mEtPhone;
    public TextView mTvName;
    public ProgressBar mPb;

    private TextView queryText;
    private TextView okText;

    private TextView cancelText;

    /**
     * Set only when the lookup returns a non-empty broker id, and cleared when a lookup finds none.
     */
    public BrokerBean brokerBean;

    private RelativeLayout backLayout;


    public TurnDialog(Context context) {
        this.mContext = context;
        // An empty title keeps the layout's title text.
        init("");
    }


    public TurnDialog(Context context, String title) {
        this.mContext = context;
        init(title);
    }

    private void init(String title) {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_turn, null);
        TextView tv_title = (TextView) mDialogContentView.findViewById(R.id.dl_turn_tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        backLayout = (RelativeLayout) mDialogContentView.findViewById(R.id.backLayout);
        mEtPhone = (EditText) mDialogContentView.findViewById(R.id.phoneEdit);
        queryText = (TextView) mDialogContentView.findViewById(R.id.queryText);
        okText = (TextView) mDialogContentView.findViewById(R.id.okText);
        cancelText = (TextView) mDialogContentView.findViewById(R.id.cancelText);
        // By default the cancel button closes the dialog.
        cancelText.setOnClickListener(v -> {
            dismiss();
        });

        mTvName = (TextView) mDialogContentView.findViewById(R.id.nameText);
        mPb = (ProgressBar) mDialogContentView.findViewById(R.id.small_pb);
        // Name line and spinner stay hidden until a query finishes.
        mTvName.setVisibility(View.GONE);
        mPb.setVisibility(View.GONE);

        mDialog.setContentView(mDialogContentView);
        mDialog.setCancelable(false);

        queryText.setOnClickListener(v -> {
            // Input made only of spaces trims to empty, shows a toast and sends no request.
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.makeText(mContext, "手机号码不能为空");
                return;
            }

            // The trimmed number goes straight to the lookup as a plain string.
            getBrokerByMobile(phone);
        });

    }

    public void setBackground(int rec) {
        backLayout.setBackgroundResource(rec);
    }

    public void show() {
        if (mDialog != null && mContext != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            if (mDialog != null && mContext != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Returns true while the dialog is not showing.
     */
    public boolean isHade() {
        return !mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void setCanceledOnTouchOutside(boolean b) {
        mDialog.setCanceledOnTouchOutside(b);
    }

    /**
     * A null listener is ignored. A non-null one replaces the OK action and is followed right away
     * by one performLongClick call on okText.
     */
    public void setOkClick(View.OnClickListener listener) {
        if (listener != null) {
            okText.setOnClickListener(listener);
            okText.performLongClick();
        }
    }

    /**
     * cancel calls Dialog.cancel directly, without the isShowing check that dismiss makes.
     */
    public void cancel() {
        mDialog.cancel();
    }

    private void getBrokerByMobile(String phone) {
        final XxBaseHttpObserver<BrokerBean> observer = new XxBaseHttpObserver<BrokerBean>() {
            @Override
            public void onSucceed(String successMsg, BrokerBean data) {
                // A match is decided by a non-empty broker id, not by the employee name.
                if (!TextUtils.isEmpty(data.getBrokerId())) {
                    mTvName.setText(data.getEmployeeName());
                    brokerBean = data;
                } else {
                    mTvName.setText("用户不存在");
                    brokerBean = null;
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure only a toast with the error text appears, and brokerBean keeps its
                // earlier value.
                ToastUtil.makeText(mContext, "查询失败：" + errorMsg);
            }

            @Override
            public void onStart() {
                mPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // After each request, success or failure, the spinner hides and the name line
                // shows.
                mPb.setVisibility(View.GONE);
                mTvName.setVisibility(View.VISIBLE);
            }
        };

        // start_finish receives the same observer that is later subscribed, so onStart and
        // onFinish frame the request.
        AppApi.api().getBrokerByMobile(phone)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
