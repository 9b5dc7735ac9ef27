/*
 * Loads an order item by id through AppApi.api().getOrderItemById. RxHelper.io_main is composed
 * first, then RxHelper.start_finish built from the given FonBaseObserver.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderInfoContract;

public class OrderInfoModel implements OrderInfoContract.Model {
    @Override
    public void getOrderItemById(String id, FonBaseObserver<OrderItemBean> observer) {
        // The method is void, so the OrderItemBean reaches the caller only through the subscribed
        // observer, which start_finish also receives.
        AppApi.api().getOrderItemById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
