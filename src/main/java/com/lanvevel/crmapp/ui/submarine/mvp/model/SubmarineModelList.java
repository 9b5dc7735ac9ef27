/*
 * Implements SubmarineContractList.Model with two list queries, each driven by a map of request
 * values and each delivering a SubmarineListBean. They differ only in the AppApi call used,
 * getSubmarineList or queryPotenCusList, and they share no state.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContractList;

import java.util.Map;

public class SubmarineModelList implements SubmarineContractList.Model {
    @Override
    public void getSubmarineList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> observer) {
        AppApi.api().getSubmarineList(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void queryPotenCusList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> observer) {
        AppApi.api().queryPotenCusList(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
