/*
 * Fetches the user info for an order from a single string parameter and passes the bean to the
 * view. The model comes from createModel. The observer shows and hides the loading layout around
 * the call and toasts any failure. Every view call is skipped when getView() is null.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderUserInfoBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderDetailContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderDetailModel;

public class OrderDetailPresenter extends MvpBasePresenter<OrderDetailModel, OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    protected OrderDetailModel createModel() {
        return new OrderDetailModel();
    }

    @Override
    public void getUserInfoById(String parameter) {
        getModel().getUserInfoById(parameter, new XxBaseHttpObserver<OrderUserInfoBean>() {
            @Override
            public void onStart() {
                if (getView() != null)
                    getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, OrderUserInfoBean data) {
                // msg is ignored on success; data is delivered even when the server attached a
                // message.
                if (getView() != null)
                    getView().getUserInfoById(data);
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }
}
