/*
 * Declares the payment detail lookup by string id. The Model delivers an ArrayList of
 * PayDetailBean through a FonBaseObserver, and the View, an IView bound to this Presenter,
 * receives that list.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.ArrayList;

public interface PaymentDetailContract {
    interface Presenter extends IPresenter {
        void queryPayDetail(String id);
    }

    interface View extends IView<Presenter> {
        void queryPayDetail(ArrayList<PayDetailBean> bean);
    }

    interface Model {
        void queryPayDetail(String id, FonBaseObserver<ArrayList<PayDetailBean>> observer);
    }
}
