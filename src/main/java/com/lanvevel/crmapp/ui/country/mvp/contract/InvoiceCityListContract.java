/*
 * Links the invoice city screen to its presenter and model. View is typed to this Presenter
 * through IView, and the model needs nothing but the observer that receives the city list.
 */
package com.lanvevel.crmapp.ui.country.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

public interface InvoiceCityListContract {

    interface View extends IView<Presenter> {
        void getInvoiceCity(InvoiceCityBean data);
    }

    interface Presenter extends IPresenter {
        void getInvoiceCity();
    }

    interface Model {
        void getInvoiceCity(FonBaseObserver<InvoiceCityBean> observer);
    }
}
