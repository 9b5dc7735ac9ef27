/*
 * Loads profit details for PerformanceListContract.View. getProfitDetails passes the path and
 * params to the model from createModel, with an observer that shows and hides the loading layout,
 * forwards the ProfitListBean on success and toasts any error.
 */
package com.lanvevel.crmapp.ui.performance.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.ProfitListBean;
import com.lanvevel.crmapp.ui.performance.mvp.contract.PerformanceListContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.PerformanceListModel;

import java.util.Map;

public class PerformanceListPresenter extends MvpBasePresenter<PerformanceListModel, PerformanceListContract.View> implements PerformanceListContract.Presenter {
    @Override
    protected PerformanceListModel createModel() {
        // Returns a new PerformanceListModel each time the base class asks for one.
        return new PerformanceListModel();
    }

    @Override
    public void getProfitDetails(String pathUrl , Map<String, String> params) {
        getModel().getProfitDetails(pathUrl, params, new XxBaseHttpObserver<ProfitListBean>() {
            @Override
            public void onStart() {
                // Every callback checks getView() for null first, so a callback that fires while
                // no view is attached does nothing.
                if (getView() != null) getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, ProfitListBean profitListBean) {
                if (getView() != null) {
                    getView().getProfitDetails(profitListBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the error text is only toasted, and the view's getProfitDetails is
                // not called.
                if(getView() != null) getView().showToast(errMsg);
            }
        });
    }
}
