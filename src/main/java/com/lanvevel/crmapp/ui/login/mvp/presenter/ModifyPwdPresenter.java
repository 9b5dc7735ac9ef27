/*
 * Runs the change-password request and sorts its raw retrofit Response. A 2xx status goes to the
 * view. Any other status is decoded from its JSON error body and shown as a toast. A transport
 * failure arrives in onFailed and its message is shown as given, so the view hears only of
 * success.
 */
package com.lanvevel.crmapp.ui.login.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ModifyPwdContract;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;
import com.galnovex.baselibrary.utils.ToastUtils;

import org.json.JSONObject;

import retrofit2.Response;

public class ModifyPwdPresenter extends BasePresenter implements ModifyPwdContract.Presenter {
    private final ModifyPwdContract.Model mModel;
    private final ModifyPwdContract.View mView;

    public ModifyPwdPresenter(Context context, ModifyPwdContract.Model model, ModifyPwdContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getResetUserPsw(ModifyPwParameter body) {
        mModel.getResetUserPsw(body, new DictionaryHttpObserver<Response<ModifyPwdBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<ModifyPwdBean> bean) {
                // isSuccessful covers codes 200 through 299. For example, a 401 falls to the else
                // branch even though onSucceed was called.
                if (bean.isSuccessful()) {
                    mView.getResetUserPsw(bean);
                } else {
                    try {
                        // The error body is expected to be JSON with an "errorMsg" field; if the
                        // body is missing or has another shape, the exception is printed and the
                        // HTTP status is shown.
                        String string = bean.errorBody().string();
                        JSONObject jsonObject = new JSONObject(string);
                        String errorMsg = jsonObject.getString("errorMsg");
                        ToastUtils.showCenter(mContext, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // For example, a 500 response whose body is not JSON, or whose JSON lacks
                        // errorMsg, shows "500" followed by the HTTP status message.
                        ToastUtils.showCenter(mContext, bean.code() + " " + bean.message());
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(mContext, msg);
            }
        });
    }
}
