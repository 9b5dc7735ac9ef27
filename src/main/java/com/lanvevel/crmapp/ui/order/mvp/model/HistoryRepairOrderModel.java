/*
 * Runs the history repair order request. The map goes to AppApi.api().queryHistoryRepairOrdersCRM,
 * and RxHelper.io_main and then RxHelper.start_finish are composed around it.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.HistoryRepairOrderContract;

import java.util.Map;

public class HistoryRepairOrderModel implements HistoryRepairOrderContract.Model {
    @Override
    public void queryHistoryRepairOrdersCRM(Map<String, String> map, XxBaseHttpObserver<HistoryRepairOrdersListBean> observer) {
        // The caller's observer feeds start_finish and is then the subscriber, so it alone
        // receives the single HistoryRepairOrdersListBean.
        AppApi.api().queryHistoryRepairOrdersCRM(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
