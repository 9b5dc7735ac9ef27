/*
 * Shows a full-screen outgoing-call dialog and drives the call over the API. showDialog inflates
 * the layout, binds the views and registers the call-monitor receiver. It then fills in the
 * callee's avatar, name and number, shows the dialog and starts the rotating logo animation.
 * Attaching to the window sends the call request, and the returned session id lets the cancel
 * button hang up. Detaching unregisters the receiver and clears the shared instance, so the next
 * newInstance builds a fresh dialog.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovex.baselibrary.network.ApiException;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.dudu.receiver.CallMonitorReceiver;
import com.galnovex.cyximextendlib.utils.AnimationUtils;
import com.galnovex.cyximextendlib.utils.DialogUtils;

public class DuDuCallDialog extends Dialog {
    @BindView(R2.id.iv_logo_bg)
    ImageView mLogoBgIv;
    @BindView(R2.id.iv_logo)
    ImageView mLogoIv;
    @BindView(R2.id.tv_name)
    TextView mNameTv;
    @BindView(R2.id.tv_phone_num)
    TextView mPhoneNumTv;
    @BindView(R2.id.tv_cancel)
    TextView mCancelTv;
    private Dialog mDialog = this;

    protected DuDuCallDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        DialogUtils.initDialogAttribute(mDialog);
    }

    public DuDuCallDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    /**
     * The theme id is not forwarded. Both public constructors end in the protected one with
     * cancelable false, so back presses and outside taps do not cancel the dialog.
     */
    public DuDuCallDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
    }


    /**
     * Holds the single shared dialog. newInstance creates it lazily under the class lock, and
     * onDetachedFromWindow sets it back to null.
     */
    static DuDuCallDialog duduDialog;

    /**
     * The context is used only when the instance is first created. Later calls return the existing
     * dialog whatever context they pass.
     */
    public static DuDuCallDialog newInstance(Context context) {
        if (duduDialog == null) {
            synchronized (DuDuCallDialog.class) {
                if (duduDialog == null) {
                    duduDialog = new DuDuCallDialog(context);
                }
            }
        }
        return duduDialog;
    }

    /**
     * Stays empty until postCallPhone succeeds. The cancel handler checks it to choose between an
     * immediate hang-up and a deferred one.
     */
    String sessionId = "";

    /**
     * Set when cancel is pressed before a session id exists. The success handler clears it and
     * hangs up with the id it just received.
     */
    boolean mHangUpPending = false;

    String mCalled = "";
    String mCaller = "";

    public void showDialog(CallUserBean callUser) {
        // Calling showDialog while the dialog is visible closes it instead of showing it again.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return;
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_call_phone, null);
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view.
        mDialog.setContentView(contentView);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDetachedFromWindow, so each show is paired with
        // one detach.
        CallMonitorReceiver.registerReceiver(mDialog.getContext());
        ImageLoader.getInstance().loadCircleImage(mDialog.getContext(), callUser.getHeadUrl(), mLogoIv, R.mipmap.icon_user_head_potrait);
        mNameTv.setText(callUser.getName());
        mPhoneNumTv.setText(callUser.getPhone());
        // Both numbers are stored before show, because onAttachedToWindow runs after show and
        // reads them to place the call.
        mCalled = callUser.getCalled();
        mCaller = callUser.getCaller();
        mCancelTv.setOnClickListener(v -> {
            // sessionId stays empty until the call request succeeds, so cancelling early defers
            // the hang-up until the id arrives.
            if (Judge.isEmpty(sessionId)) {
                mHangUpPending = true;
            } else {
                postHangUpPhone(sessionId);
            }
            mDialog.dismiss();
        });

        mDialog.show();
        AnimationUtils.startDuDuRotateAnim(mDialog, mLogoBgIv);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on every attach, so each show sends exactly one call request with the numbers from
        // showDialog.
        postCallPhone(mCalled, mCaller);


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CallMonitorReceiver.unRegisterReceiver(mDialog.getContext());
        duduDialog = null;
    }

    private void postCallPhone(String called, String caller) {
        // An empty called or caller number only shows a toast. No request is sent, and sessionId
        // stays empty.
        if (Judge.isEmpty(called)) {
            ToastUtils.showToastShort(mDialog.getContext(), "被叫号码不能为空～");
            return;
        }

        if (Judge.isEmpty(caller)) {
            ToastUtils.showToastShort(mDialog.getContext(), "主叫号码不能为空～");
            return;
        }
        RxDisposable.addSubscribe(RetrofitClient.getApiService().postCallPhone(called, caller)
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable String res) {
                        Log.d("hy", "请求呼叫成功==>" + res);
                        // The id is stored even when it is empty. A deferred hang-up fires only
                        // for a non-empty id. For example, if cancel is tapped early and the reply
                        // is "abc", the flag is cleared and hang-up is sent with "abc".
                        sessionId = res;
                        if (mHangUpPending && !Judge.isEmpty(res)) {
                            mHangUpPending = false;
                            postHangUpPhone(res);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // On failure the user only sees a toast. sessionId stays empty, so a
                        // pending hang-up is never sent.
                        super.onApiException(e);
                        ToastUtils.showToastShort(mDialog.getContext(), "请求呼叫失败～");
                    }
                }));
    }

    /**
     * The parameter shadows the field, and the id passed in is the one used. The result is only
     * logged.
     */
    private void postHangUpPhone(String sessionId) {
        RxDisposable.addSubscribe(RetrofitClient.getApiService().postHangUpCall(sessionId)
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.Nullable String res) {
                        Log.d("hy", "结束挂断成功==>" + res);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("hy", String.valueOf(t.getMessage()));
                    }
                }));


    }
}
