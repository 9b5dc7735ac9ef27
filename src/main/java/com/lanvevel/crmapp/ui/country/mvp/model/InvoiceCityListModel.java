/*
 * Fetches the invoice city list through AppApi with no parameters. It composes RxHelper's io_main
 * and start_finish transformers and subscribes the observer passed in, which receives the result.
 */
package com.lanvevel.crmapp.ui.country.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.country.mvp.contract.InvoiceCityListContract;

public class InvoiceCityListModel implements InvoiceCityListContract.Model {

    @Override
    public void getInvoiceCity(FonBaseObserver<InvoiceCityBean> observer) {
        AppApi.api().getInvoiceCity()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
