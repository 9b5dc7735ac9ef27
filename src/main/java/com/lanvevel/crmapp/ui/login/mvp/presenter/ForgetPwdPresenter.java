/*
 * Mediates the forgot-password SMS request. The view calls getSmscodeForEditPwd, the model sends
 * the request, and an inline observer routes the answer back. Success passes the SmsCodeBean to
 * the view, failure shows a toast and then calls getSmscodeForEditPwdFailed, and the start and
 * finish callbacks do nothing.
 */
package com.lanvevel.crmapp.ui.login.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ForgetPwdContract;
import com.galnovex.baselibrary.utils.ToastUtils;

public class ForgetPwdPresenter extends BasePresenter implements ForgetPwdContract.Presenter {
    private final ForgetPwdContract.Model mModel;
    private final ForgetPwdContract.View mView;

    public ForgetPwdPresenter(Context context, ForgetPwdContract.Model model, ForgetPwdContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        // The view is given this presenter during construction. The view must therefore exist
        // before the presenter is built, and it needs no separate setup call.
        mView.setPresenter(this);
    }

    @Override
    public void getSmscodeForEditPwd(String smscode) {
        mModel.getSmscodeForEditPwd(smscode, new DictionaryHttpObserver<SmsCodeBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(SmsCodeBean bean) {
                mView.getSmscodeForEditPwd(bean);
            }

            @Override
            public void onFailed(String msg) {
                // Failures go straight to a centered toast, then the view is told.
                ToastUtils.showCenter(mContext, msg);
                mView.getSmscodeForEditPwdFailed();
            }
        });
    }
}
