/*
 * Declares the order item lookup by string id. The Model reports an OrderItemBean through a
 * FonBaseObserver, and the View, an IView bound to this Presenter, receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

public interface OrderInfoContract {
    interface Presenter extends IPresenter {
        void getOrderItemById(String id);
    }

    interface View extends IView<Presenter> {
        void getOrderItemById(OrderItemBean bean);
    }

    interface Model {
        void getOrderItemById(String id, FonBaseObserver<OrderItemBean> observer);
    }
}
