package com.lanvevel.crmapp.ui.login.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

/**
 * Contract tying the forgot-password screen's model, presenter and view together for requesting an
 * SMS code.
 */
public interface ForgetPwdContract {

    interface Model {
        void getSmscodeForEditPwd(String smscode, DictionaryHttpObserver<SmsCodeBean> observer);
    }

    interface Presenter extends IPresenter {
        void getSmscodeForEditPwd(String smscode);
    }

    /**
     * The view receives the decoded SMS-code result; failures are shown by the presenter, which
     * then tells the view so the code button may be pressed again.
     */
    interface View extends IView<Presenter> {
        void getSmscodeForEditPwd(SmsCodeBean bean);

        void getSmscodeForEditPwdFailed();
    }
}
