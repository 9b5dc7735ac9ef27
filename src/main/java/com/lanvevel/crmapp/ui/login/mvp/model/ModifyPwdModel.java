/*
 * Sends the change-password request built from a ModifyPwParameter. The call is wrapped by
 * RxHelper.io_main and RxHelper.start_finish(observer), and the full retrofit Response is
 * delivered to the observer, so the HTTP status code stays available to it.
 */
package com.lanvevel.crmapp.ui.login.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.mvp.contract.ModifyPwdContract;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;

import retrofit2.Response;

public class ModifyPwdModel implements ModifyPwdContract.Model {

    @Override
    public void getResetUserPsw(ModifyPwParameter body, DictionaryHttpObserver<Response<ModifyPwdBean>> observer) {
        AppApi.api().getResetUserPsw(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
