/*
 * Loads an invoice by id through AppApi.api().getInvoiceById. RxHelper.io_main is composed first,
 * then RxHelper.start_finish built from the given FonBaseObserver.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.OrderInvoiceBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.InvoiceInfoContract;

public class InvoiceInfoModel implements InvoiceInfoContract.Model {
    @Override
    public void getInvoiceById(String id, FonBaseObserver<OrderInvoiceBean> observer) {
        // Nothing is returned, and the FonBaseObserver passed in is both given to start_finish and
        // subscribed.
        AppApi.api().getInvoiceById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
