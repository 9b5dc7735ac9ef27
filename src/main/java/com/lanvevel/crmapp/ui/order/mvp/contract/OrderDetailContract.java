/*
 * Declares the user info lookup by string id. The Model reports an OrderUserInfoBean through an
 * XxBaseHttpObserver, and the View, an MvpBaseView, receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderUserInfoBean;

public interface OrderDetailContract {
    interface Presenter extends IPresenter {
        void getUserInfoById(String id);
    }

    interface View extends MvpBaseView {
        void getUserInfoById(OrderUserInfoBean bean);
    }

    interface Model {
        void getUserInfoById(String id, XxBaseHttpObserver<OrderUserInfoBean> observer);
    }
}
