/*
 * Runs the handover type request. The parameter map goes to AppApi.api().queryHandoverType, and
 * RxHelper.io_main is composed before RxHelper.start_finish built from the caller's observer.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverTypeContract;

import java.util.ArrayList;
import java.util.Map;

public class HandoverTypeModel implements HandoverTypeContract.Model {
    @Override
    public void queryHandoverType(Map<String, String> map, XxBaseHttpObserver<ArrayList<HandoverTypeBean>> observer) {
        // The same observer instance is both wrapped by start_finish and subscribed, and because
        // the method is void it is the sole result channel.
        AppApi.api().queryHandoverType(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
