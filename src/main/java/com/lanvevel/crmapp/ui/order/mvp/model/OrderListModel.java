/*
 * Runs the order list request. The parameter map goes to AppApi.api().getOrderList, and
 * RxHelper.io_main is composed before RxHelper.start_finish built from the caller's observer.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderListContract;

import java.util.Map;

public class OrderListModel implements OrderListContract.Model {

    @Override
    public void getOrderList(Map<String, String> parameter, XxBaseHttpObserver<OrderListBean> observer) {
        // The same observer instance feeds start_finish and is then subscribed, and as the only
        // result channel it receives the OrderListBean.
        AppApi.api().getOrderList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
