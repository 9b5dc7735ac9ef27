/*
 * Declares the invoice lookup by string id. The Model reports an OrderInvoiceBean through a
 * FonBaseObserver, and the View, an IView typed to this Presenter, receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.OrderInvoiceBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

public interface InvoiceInfoContract {
    interface Presenter extends IPresenter {
        void getInvoiceById(String id);
    }

    interface View extends IView<Presenter> {
        void getInvoiceById(OrderInvoiceBean bean);
    }

    interface Model {
        void getInvoiceById(String id, FonBaseObserver<OrderInvoiceBean> observer);
    }
}
