/*
 * Posts the reset-password request through AppApi.resetPassword with the given parameter, applying
 * RxHelper.io_main and then RxHelper.start_finish(observer). The bodyless Response<Void> goes to
 * the observer, which must check its status itself.
 */
package com.lanvevel.crmapp.ui.login.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ResetPwdContract;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;

import retrofit2.Response;

public class ResetPwdModel implements ResetPwdContract.Model {
    @Override
    public void getResetPwd(ResetPwParameter paramer, DictionaryHttpObserver<Response<Void>> observer) {
        AppApi.api().resetPassword(paramer)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
