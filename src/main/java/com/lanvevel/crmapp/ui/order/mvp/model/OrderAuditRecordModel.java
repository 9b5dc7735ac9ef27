/*
 * Loads review records by id through AppApi.api().getReviewRecordById. RxHelper.io_main and then
 * RxHelper.start_finish are composed, and the caller's observer is subscribed.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderAuditRecordContract;

import java.util.ArrayList;

public class OrderAuditRecordModel implements OrderAuditRecordContract.Model {
    @Override
    public void getReviewRecordById(String id, FonBaseObserver<ArrayList<OrderReviewRecordBean>> observer) {
        // The observer passed in is used twice: start_finish is built from it, and it then
        // subscribes to receive the record list.
        AppApi.api().getReviewRecordById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
