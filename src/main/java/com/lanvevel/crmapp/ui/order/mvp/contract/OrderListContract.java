/*
 * Declares the order list query. The Presenter takes a string parameter map, the Model takes the
 * same map plus an XxBaseHttpObserver of OrderListBean, and the MvpBaseView receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderListBean;

import java.util.Map;

public interface OrderListContract {

    interface Presenter extends IPresenter {
        void getOrderList(Map<String, String> parameter);
    }

    interface Model {
        void getOrderList(Map<String, String> parameter, XxBaseHttpObserver<OrderListBean> observer);
    }

    interface View extends MvpBaseView {
        void getOrderList(OrderListBean orderListBean);
    }

}
