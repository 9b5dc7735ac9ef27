/*
 * Loads the handover-center list for a screen. queryHandoverCenter passes the caller's parameter
 * map to the model from createModel, and an anonymous observer maps the request lifecycle onto
 * view calls. The loading layout is shown on start and hidden on finish. A success whose msg is
 * empty delivers the list, while a non-empty msg or a failure becomes a toast. Every callback
 * first checks getView() for null, so a reply that arrives with no view attached is dropped
 * instead of throwing.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverCenterContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HandoverCenterModel;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class HandoverCenterPresenter extends MvpBasePresenter<HandoverCenterModel, HandoverCenterContract.View> implements HandoverCenterContract.Presenter {
    @Override
    protected HandoverCenterModel createModel() {
        // A new model per presenter; it is reached later through getModel().
        return new HandoverCenterModel();
    }

    @Override
    public void queryHandoverCenter(Map<String, String> parameter) {
        getModel().queryHandoverCenter(parameter, new XxBaseHttpObserver<ArrayList<HandoverCenterBean>>() {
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
            public void onSucceed(String msg, ArrayList<HandoverCenterBean> data) {
                if (getView()!=null){
                    // On success a non-empty msg is treated as a message for the user, so the data
                    // is not delivered and only the text is toasted.
                    if (StringUtils.isEmpty(msg))
                        getView().queryHandoverCenter(data);
                    else
                        getView().showToast(msg);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView()!=null)
                    getView().showToast(errMsg);
            }
        });
    }
}
