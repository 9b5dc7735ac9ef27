/*
 * Drives the login screen between its view and model. Login, position-list and position-choice
 * requests use a FonBaseObserver bound to the context. The SMS-code request uses a
 * DictionaryHttpObserver whose failure both shows a toast and tells the view. The remember methods
 * pass straight to the model, except the two getters: after a false result, meaning a value is
 * stored, they push the values read into the view. The constructor hands itself to the view, so
 * the view can call in as soon as the presenter exists.
 */
package com.lanvevel.crmapp.ui.login.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.LoginContract;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    private final LoginContract.Model mModel;
    private final LoginContract.View mView;

    public LoginPresenter(Context context, LoginContract.Model model, LoginContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void toLogin(LoginParameter body) {
        mModel.toLogin(body, new FonBaseObserver<LoginUserBean>(mContext) {
            @Override
            public void onSucceedFon(String msg, LoginUserBean result) {
                // A non-empty msg on success means the call returned but carried a notice. The
                // user gets a toast instead, and the view's toLogin is not called.
                if (StringUtil.isEmpty(msg)) {
                    mView.toLogin(result);
                } else {
                    ToastUtils.showCenter(mContext, msg);
                }

            }

            @Override
            public void onFailed(String errMsg) {
                // Branches on the error text. The message about sending the phone verification
                // code more than five times goes to the view instead of a toast. Text containing
                // "400 null" is replaced by a fixed "login failed" toast, and any other text is
                // shown as it is.
                if (errMsg.contains("发送手机验证码次数超过了5次")) {
                    mView.getLoginMsgError(errMsg);
                } else {
                    if (errMsg.contains("400 null")){
                        ToastUtils.showCenter(mContext, "登录失败");
                    }else {
                        ToastUtils.showCenter(mContext, errMsg);
                    }

                }
            }
        });
    }

    @Override
    public void getPositionInfo(String phone) {
        mModel.getPositionInfo(phone, new FonBaseObserver<List<PositionBean>>(mContext) {
            // Only success is handled here. On failure nothing reaches the view, and
            // FonBaseObserver's own onFailed applies; the same holds for choosePosition.
            @Override
            public void onSucceedFon(String msg, List<PositionBean> result) {
                mView.setPositionInfo(result);
            }
        });
    }

    @Override
    public void choosePosition() {
        mModel.choosePosition(new FonBaseObserver<Object>(mContext) {
            @Override
            public void onSucceedFon(String msg, Object result) {
                mView.choosePosition(result);
            }

        });
    }

    @Override
    public void getSmsCode(String smscode) {
        mModel.getSmsCode(smscode, new DictionaryHttpObserver<SmsCodeBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(SmsCodeBean bean) {
                mView.getSmsCode(bean);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showCenter(mContext, msg);
                mView.getSmsCodeFailed();
            }
        });
    }

    @Override
    public void setRememberUser(String rememberUser) {
        mModel.setRememberUser(rememberUser);
    }

    @Override
    public void clearRememberUser() {
        mModel.clearRememberUser();
    }

    @Override
    public boolean getRememberUser() {
        // The model returns true when nothing is stored, so the number and password are pushed to
        // the view only on false.
        boolean rememberUser = mModel.getRememberUser();
        if (!rememberUser) {
            mView.setNum(mModel.getNum());
            mView.setPwd(mModel.getPwd());
        }
        return rememberUser;
    }

    @Override
    public void setRememberAgree(String rememberAgree) {
        mModel.setRememberAgree(rememberAgree);
    }

    @Override
    public void clearRememberAgree() {
        mModel.clearRememberAgree();
    }

    @Override
    public boolean getRememberAgree() {
        boolean rememberAgree = mModel.getRememberAgree();
        if (!rememberAgree) {
            mView.setAgree(mModel.getAgree());
        }
        return rememberAgree;
    }
}
