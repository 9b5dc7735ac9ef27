/*
 * Non-cancelable dialog for assigning a record to a person looked up by mobile number. Tapping the
 * query button trims the typed number, sends it under the key mobile to getPlannerByMobile, and
 * shows a spinner until the request ends. On a match the employee name is shown and brokerBean
 * holds the result; otherwise the name line reads not found and brokerBean is null. Callers read
 * brokerBean in the listener they give setOkClick.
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
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 分配 车辆 线索
 */
public class TrackTurnDialog {

    private Dialog mDialog;
    private Context mContext;

    private View mDialogContentView;

    private EditText mEtPhone;
    /**
     * These fields are public so callers can read them or change the name line and the spinner.
     */
    public TextView mTvName;
    public ProgressBar mPb;

    private TextView queryText;
    private TextView okText;

    private TextView cancelText;

    /**
     * brokerBean is null until a lookup matches, and every non-matching or failed lookup sets it
     * back to null.
     */
    public BrokerBean brokerBean;

    private RelativeLayout backLayout;


    public TrackTurnDialog(Context context) {
        this.mContext = context;
        // With an empty title, init keeps the title text from the layout.
        init("");
    }


    public TrackTurnDialog(Context context, String title) {
        this.mContext = context;
        init(title);
    }

    private void init(String title) {
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        mDialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_track_turn, null);
        TextView tv_title = (TextView) mDialogContentView.findViewById(R.id.dl_turn_tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        backLayout = (RelativeLayout) mDialogContentView.findViewById(R.id.backLayout);
        mEtPhone = (EditText) mDialogContentView.findViewById(R.id.phoneEdit);
        queryText = (TextView) mDialogContentView.findViewById(R.id.queryText);
        okText = (TextView) mDialogContentView.findViewById(R.id.okText);
        cancelText = (TextView) mDialogContentView.findViewById(R.id.cancelText);
        // The default cancel action closes the dialog.
        cancelText.setOnClickListener(v -> {
            dismiss();
        });

        mTvName = (TextView) mDialogContentView.findViewById(R.id.nameText);
        mPb = (ProgressBar) mDialogContentView.findViewById(R.id.small_pb);
        // Both start hidden; onFinish hides the spinner and reveals the name line after the first
        // query.
        mTvName.setVisibility(View.GONE);
        mPb.setVisibility(View.GONE);

        mDialog.setContentView(mDialogContentView);
        mDialog.setCancelable(false);

        queryText.setOnClickListener(v -> {
            // The number is trimmed first, so input made only of spaces becomes empty, shows the
            // toast and sends no request.
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.makeText(mContext, "手机号码不能为空");
                return;
            }

            // The request takes a parameter map with the single key mobile.
            Map<String, String> parameter = new HashMap<>();
            parameter.put("mobile", phone);
            getBrokerByMobile(parameter);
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
     * A null listener is ignored. Otherwise it replaces any earlier OK listener, then calls
     * performLongClick on okText once, at this moment rather than on a tap.
     */
    public void setOkClick(View.OnClickListener listener) {
        if (listener != null) {
            okText.setOnClickListener(listener);
            okText.performLongClick();
        }
    }

    public void cancel() {
        // Unlike dismiss, this calls Dialog.cancel directly, with no isShowing check.
        mDialog.cancel();
    }

    private void getBrokerByMobile(Map<String, String> map) {
        // The observer turns the reply into three outcomes: a match, not found, or failure. The
        // last two both clear brokerBean and show the not-found text.
        final XxBaseHttpObserver<BrokerBean> observer = new XxBaseHttpObserver<BrokerBean>() {
            @Override
            public void onSucceed(String successMsg, BrokerBean data) {
                // An empty success message is the normal case. A non-empty one is treated as no
                // match, and its text is shown as a centered toast.
                if (StringUtils.isEmpty(successMsg)) {
                    // A result with no employee name counts as not found, and brokerBean is
                    // cleared.
                    if (!StringUtils.isEmpty(data.getEmployeeName())) {
                        mTvName.setText(data.getEmployeeName());
                        brokerBean = data;
                    } else {
                        mTvName.setText("用户不存在");
                        brokerBean = null;
                    }
                } else {
                    mTvName.setText("用户不存在");
                    brokerBean = null;
                    ToastUtils.showCenter(mContext, successMsg);
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure no toast is shown; the name line reads not found and brokerBean is
                // cleared.
                mTvName.setText("用户不存在");
                brokerBean = null;
            }

            @Override
            public void onStart() {
                mPb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // onFinish also reveals the name line, so the result text becomes visible after
                // the first query.
                mPb.setVisibility(View.GONE);
                mTvName.setVisibility(View.VISIBLE);
            }
        };

        // The same observer goes to start_finish, which drives its onStart and onFinish, and to
        // subscribe; io_main comes first in the chain.
        AppApi.api().getPlannerByMobile(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
