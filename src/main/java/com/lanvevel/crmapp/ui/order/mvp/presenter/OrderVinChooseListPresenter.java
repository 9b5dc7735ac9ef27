/*
 * Loads the list of VINs offered for choosing, from a parameter map, and hands the bean to the
 * view. The model comes from createModel. The observer shows the loading layout on start and hides
 * it on finish, and toasts failures. Each callback checks getView() for null so that a view that
 * has gone away is never touched.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderVinListBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderVinChooseListContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderVinChooseListModel;

import java.util.Map;

public class OrderVinChooseListPresenter extends MvpBasePresenter<OrderVinChooseListModel, OrderVinChooseListContract.View> implements OrderVinChooseListContract.Presenter {
    @Override
    protected OrderVinChooseListModel createModel() {
        return new OrderVinChooseListModel();
    }

    @Override
    public void getOrderVinChooseList(Map<String, String> parameter) {
        getModel().getOrderVinChooseList(parameter, new XxBaseHttpObserver<OrderVinListBean>() {
            @Override
            public void onStart() {
                if (getView()!=null)
                    getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView()!=null)
                    getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, OrderVinListBean data) {
                // msg is not inspected; data reaches the view on every success.
                if (getView()!=null)
                    getView().getOrderVinChooseList(data);
            }

            @Override
            public void onFailed(String errMsg) {
                // errMsg goes straight into the toast with no fallback text.
                if (getView()!=null)
                    getView().showToast(errMsg);
            }
        });
    }
}
