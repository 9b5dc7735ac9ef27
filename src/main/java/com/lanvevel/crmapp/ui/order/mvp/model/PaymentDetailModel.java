/*
 * Loads payment details by id through AppApi.api().queryPayDetail. RxHelper.io_main and then
 * RxHelper.start_finish are composed, and the caller's FonBaseObserver is subscribed.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.PaymentDetailContract;

import java.util.ArrayList;

public class PaymentDetailModel implements PaymentDetailContract.Model {
    @Override
    public void queryPayDetail(String id, FonBaseObserver<ArrayList<PayDetailBean>> observer) {
        // The method is void, so the PayDetailBean list reaches the caller only through this
        // observer, which start_finish also uses.
        AppApi.api().queryPayDetail(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
