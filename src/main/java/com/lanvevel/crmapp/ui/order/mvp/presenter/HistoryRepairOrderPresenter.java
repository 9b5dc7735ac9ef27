/*
 * Queries the history of repair orders with a parameter map and passes the result bean to the
 * view. It has the same loading and null-view handling as the other model-based presenters here.
 * One difference is that a success carrying a non-empty msg shows nothing at all: no data and no
 * toast. Only a failure reaches the user as a toast.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersListBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.HistoryRepairOrderContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HistoryRepairOrderModel;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.Map;

public class HistoryRepairOrderPresenter extends MvpBasePresenter<HistoryRepairOrderModel, HistoryRepairOrderContract.View> implements HistoryRepairOrderContract.Presenter {
    @Override
    protected HistoryRepairOrderModel createModel() {
        return new HistoryRepairOrderModel();
    }

    @Override
    public void queryHistoryRepairOrdersCRM(Map<String, String> parameter) {
        getModel().queryHistoryRepairOrdersCRM(parameter, new XxBaseHttpObserver<HistoryRepairOrdersListBean>() {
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
            public void onSucceed(String msg, HistoryRepairOrdersListBean data) {
                if (getView() != null) {
                    // When msg is non-empty this branch is skipped and there is no else, so the
                    // view receives neither data nor a message.
                    if (StringUtils.isEmpty(msg))
                        getView().queryHistoryRepairOrdersCRM(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }
}
