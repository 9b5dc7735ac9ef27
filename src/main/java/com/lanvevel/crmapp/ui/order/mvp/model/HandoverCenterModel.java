/*
 * Runs the handover center request. The map goes to AppApi.api().queryHandoverCenter, and
 * RxHelper.io_main is composed before RxHelper.start_finish.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverCenterContract;

import java.util.ArrayList;
import java.util.Map;

public class HandoverCenterModel implements HandoverCenterContract.Model {
    @Override
    public void queryHandoverCenter(Map<String, String> map, XxBaseHttpObserver<ArrayList<HandoverCenterBean>> observer) {
        // The method returns nothing, so the caller's observer is the only channel for the result.
        // That same observer is handed both to start_finish and to subscribe.
        AppApi.api().queryHandoverCenter(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
