/*
 * Wires the reset-password flow. A ResetPwParameter goes from the presenter to the model, and the
 * raw Response<Void> comes back with no parsed body. The View only learns that the reset returned
 * a 2xx status.
 */
package com.lanvevel.crmapp.ui.login.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;

import retrofit2.Response;

public interface ResetPwdContract {

    interface Model {
        void getResetPwd(ResetPwParameter paramer, DictionaryHttpObserver<Response<Void>> observer);
    }

    interface Presenter extends IPresenter {
        void getResetPwd(ResetPwParameter paramer);
    }

    interface View extends IView<Presenter> {
        void getResetPwd(Response<Void> bean);
    }
}
