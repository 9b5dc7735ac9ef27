/*
 * Declares the VIN choose list query. The Presenter takes a string parameter map, the Model takes
 * that map plus an XxBaseHttpObserver of OrderVinListBean, and the MvpBaseView receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderVinListBean;

import java.util.Map;

public interface OrderVinChooseListContract {

    interface Presenter extends IPresenter {
        void getOrderVinChooseList(Map<String, String> parameter);
    }

    interface Model {
        void getOrderVinChooseList(Map<String, String> parameter, XxBaseHttpObserver<OrderVinListBean> observer);
    }

    interface View extends MvpBaseView {
        void getOrderVinChooseList(OrderVinListBean vinListBean);
    }

}
