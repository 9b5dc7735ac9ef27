/*
 * Loads user info by id through AppApi.api().getUserInfoById. RxHelper.io_main is composed first,
 * then RxHelper.start_finish built from the given XxBaseHttpObserver.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderUserInfoBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderDetailContract;

public class OrderDetailModel implements OrderDetailContract.Model {
    @Override
    public void getUserInfoById(String id, XxBaseHttpObserver<OrderUserInfoBean> observer) {
        // Nothing is returned, and the same observer is both wrapped by start_finish and
        // subscribed.
        AppApi.api().getUserInfoById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
