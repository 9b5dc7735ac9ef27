/*
 * Fetches a page of orders from a parameter map and passes the list bean to the view. The model
 * comes from createModel. The loading layout wraps the request, and failures are toasted. All view
 * calls are guarded against a null view, so a late reply after detach is ignored.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.OrderListBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderListContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderListModel;

import java.util.Map;

public class OrderListPresenter  extends MvpBasePresenter<OrderListModel, OrderListContract.View> implements OrderListContract.Presenter {
    @Override
    protected OrderListModel createModel() {
        return new OrderListModel();
    }

    @Override
    public void getOrderList(Map<String, String> parameter) {
        getModel().getOrderList(parameter, new XxBaseHttpObserver<OrderListBean>() {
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
            public void onSucceed(String msg, OrderListBean data) {
                // Success always delivers data; any msg returned alongside it is discarded.
                if (getView()!=null)
                    getView().getOrderList(data);
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView()!=null)
                    getView().showToast(errMsg);
            }
        });
    }
}
