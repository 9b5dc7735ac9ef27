/*
 * Implements SubmarineTransferContract.Model with a broker-list lookup by organization id and a
 * reassignment request that sends a ReassignPotenCusRecordParamter. Nothing from the broker list
 * is kept in this class, so whatever reassignPotenCusRecord needs must already be in its
 * parameter.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineTransferContract;

import java.util.List;

import retrofit2.Response;

public class SubmarineTransferModel implements SubmarineTransferContract.Model {

    @Override
    public void getBrokerList(String orgId, XxBaseHttpObserver<List<BrokerBean>> observer) {
        AppApi.api().getBrokerList(orgId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void reassignPotenCusRecord(ReassignPotenCusRecordParamter parameter, DictionaryHttpObserver<Response<ResponseJson<Object>>> observer) {
        AppApi.api().reassignPotenCusRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
