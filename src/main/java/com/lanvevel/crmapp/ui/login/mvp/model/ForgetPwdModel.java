/*
 * Requests the SMS code for the password-edit flow. AppApi builds the call, then RxHelper.io_main
 * and RxHelper.start_finish(observer) are applied in that order, and the caller's observer
 * receives the result. All handling is left to the caller.
 */
package com.lanvevel.crmapp.ui.login.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ForgetPwdContract;

public class ForgetPwdModel implements ForgetPwdContract.Model {
    @Override
    public void getSmscodeForEditPwd(String smscode, DictionaryHttpObserver<SmsCodeBean> observer) {
        AppApi.api().getSmscodeForEditPwd(smscode)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
