/*
 * Implements SubmarineDistributionContractList.Model with two independent requests: one reassigns
 * a potential-customer record, and the other fetches a list from a map of query values. The class
 * keeps no state, so the methods may be called in any order, and each builds its own chain from
 * AppApi.api().
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineDistributionContractList;

import java.util.Map;

import retrofit2.Response;

public class SubmarineDistrubutionModelList implements SubmarineDistributionContractList.Model {

    /**
     * The observer is typed to the full retrofit Response, so the caller gets the HTTP wrapper
     * around ResponseJson rather than an unwrapped body.
     */
    @Override
    public void reassignPotenCusRecord(ReassignPotenCusRecordParamter parameter, DictionaryHttpObserver<Response<ResponseJson<Object>>> observer) {
        AppApi.api().reassignPotenCusRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getSubmarineList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> observer) {
        AppApi.api().getSubmarineList(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
