/*
 * Declares the three roles of the login screen. The Model sends the login, position-list,
 * position-choice and SMS-code requests, and keeps the remembered credentials and agreement in
 * local storage. The Presenter forwards the same requests and exposes the remember methods. The
 * View receives each result. Calls go from the view through the presenter to the model, and the
 * observer the presenter supplies passes the answer back into the View callbacks.
 */
package com.lanvevel.crmapp.ui.login.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;

import java.util.List;

public interface LoginContract {

    interface Model {
        void toLogin(LoginParameter body, XxBaseHttpObserver<LoginUserBean> observer);

        void getPositionInfo(String phone, XxBaseHttpObserver<List<PositionBean>> observer);

        void choosePosition(XxBaseHttpObserver<Object> observer);

        void getSmsCode(String smscode, DictionaryHttpObserver<SmsCodeBean> observer);

        void setRememberUser(String rememberUser);

        void clearRememberUser();

        String getNum();

        String getPwd();

        /**
         * In the implementation shown, true means nothing is stored. getNum and getPwd are filled
         * only by a call to this method that returns false, so call it first.
         */
        boolean getRememberUser();

        void setRememberAgree(String rememberAgree);

        void clearRememberAgree();

        String getAgree();

        boolean getRememberAgree();
    }

    interface Presenter extends IPresenter {
        void toLogin(LoginParameter body);

        void getPositionInfo(String phone);

        void choosePosition();

        void getSmsCode(String smscode);

        void setRememberUser(String rememberUser);

        void clearRememberUser();

        boolean getRememberUser();

        void setRememberAgree(String rememberAgree);

        void clearRememberAgree();

        boolean getRememberAgree();
    }

    interface View extends IView<Presenter> {
        void toLogin(LoginUserBean bean);

        void getLoginMsgError(String loginMsg);

        void setPositionInfo(List<PositionBean> bean);

        void choosePosition(Object bean);

        void getSmsCode(SmsCodeBean bean);

        /** The SMS code request failed: the code button may be pressed again. */
        void getSmsCodeFailed();

        void setNum(String num);

        void setPwd(String pwd);

        void setAgree(String isAgree);
    }
}
