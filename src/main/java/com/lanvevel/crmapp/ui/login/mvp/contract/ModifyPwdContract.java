/*
 * Wires the change-password flow. The presenter passes a ModifyPwParameter to the model, and the
 * model reports the whole retrofit Response. HTTP error statuses therefore arrive as results that
 * the presenter must inspect, and only 2xx responses reach the View.
 */
package com.lanvevel.crmapp.ui.login.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;

import retrofit2.Response;

public interface ModifyPwdContract {

    interface Model {
        void getResetUserPsw(ModifyPwParameter body, DictionaryHttpObserver<Response<ModifyPwdBean>> observer);
    }

    interface Presenter extends IPresenter {
        void getResetUserPsw(ModifyPwParameter body);
    }

    interface View extends IView<Presenter> {
        void getResetUserPsw(Response<ModifyPwdBean> bean);
    }
}
