/*
 * Runs the VIN choose list request. The parameter map goes to AppApi.api().getOrderVinChooseList,
 * and RxHelper.io_main is composed before RxHelper.start_finish built from the caller's observer.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderVinListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderVinChooseListContract;

import java.util.Map;

public class OrderVinChooseListModel implements OrderVinChooseListContract.Model {

    @Override
    public void getOrderVinChooseList(Map<String, String> parameter, XxBaseHttpObserver<OrderVinListBean> observer) {
        // Nothing is returned, and the observer passed in is both wrapped by start_finish and
        // subscribed, so it alone receives the OrderVinListBean.
        AppApi.api().getOrderVinChooseList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
