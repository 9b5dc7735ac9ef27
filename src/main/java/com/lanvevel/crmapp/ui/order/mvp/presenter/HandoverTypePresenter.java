/*
 * Loads the list of handover types and reports it to the attached view. The request runs through
 * the model from createModel. Its observer toggles the loading layout around the call. On success
 * it either hands the list to the view or, when msg is non-empty, toasts msg. On failure it toasts
 * the error. Each callback tolerates a detached view by checking getView() for null first.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverTypeContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HandoverTypeModel;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class HandoverTypePresenter extends MvpBasePresenter<HandoverTypeModel, HandoverTypeContract.View> implements HandoverTypeContract.Presenter{
    @Override
    protected HandoverTypeModel createModel() {
        return new HandoverTypeModel();
    }

    @Override
    public void queryHandoverType(Map<String, String> parameter) {
        getModel().queryHandoverType(parameter, new XxBaseHttpObserver<ArrayList<HandoverTypeBean>>() {
            @Override
            public void onStart() {
                // Null check guards against the view being gone by the time the request starts.
                if (getView()!=null)
                    getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView()!=null)
                    getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, ArrayList<HandoverTypeBean> data) {
                if (getView()!=null){
                    // Only an empty msg counts as a clean result; any text in msg replaces the
                    // data with a toast.
                    if (StringUtils.isEmpty(msg))
                        getView().queryHandoverType(data);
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
