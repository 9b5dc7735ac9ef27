/*
 * Runs the reset-password request and checks the raw Response<Void> it returns. Only a 2xx status
 * reaches the view through getResetPwd. Other statuses show the errorMsg from the JSON error body
 * as a toast, or the code and status message when that body cannot be read. Network-level failures
 * show the message given to onFailed.
 */
package com.lanvevel.crmapp.ui.login.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ResetPwdContract;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class ResetPwdPresenter extends BasePresenter implements ResetPwdContract.Presenter {

    private final ResetPwdContract.Model mModel;
    private final ResetPwdContract.View mView;

    public ResetPwdPresenter(Context context, ResetPwdContract.Model model, ResetPwdContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getResetPwd(ResetPwParameter paramer) {
        mModel.getResetPwd(paramer, new DictionaryHttpObserver<Response<Void>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<Void> bean) {
                // A status such as 404 still arrives in onSucceed, so this check is what keeps
                // error responses away from the view.
                if (bean.isSuccessful()) {
                    mView.getResetPwd(bean);
                } else {
                    try {
                        // The server's "errorMsg" JSON field is toasted; a missing body or bad
                        // JSON is printed and the HTTP status is shown.
                        String string = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(string);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }

            }

            @Override
            public void onFailed(String msg) {
                // onFailed receives only a message with no response body to parse, so the message
                // is shown directly.
                ToastUtils.showCenter(mContext, msg);

            }
        });
    }
}
