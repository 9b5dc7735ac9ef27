/*
 * Implements SubmarineReceiveContract.Model by posting a ReceiveRecordParamter to AppApi's
 * addReceiveRecord call. The reply comes back as the full retrofit Response wrapping a
 * ResponseJson with an Object body.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordParamter;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveContract;

import retrofit2.Response;

public class SubmarineReceiveModel implements SubmarineReceiveContract.Model {
    @Override
    public void addReceiveRecord(ReceiveRecordParamter parameter, DictionaryHttpObserver<Response<ResponseJson<Object>>> observer) {
        AppApi.api().addReceiveRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
