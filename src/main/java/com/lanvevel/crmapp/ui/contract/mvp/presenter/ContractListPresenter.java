/*
 * Bridges the contract-list fragment and ContractListModel: queryContractsList forwards the
 * parameter map and turns observer callbacks into view calls. Start shows the loading layout,
 * finish hides it, success passes the bean on, and failure shows the message as a toast.
 */
package com.lanvevel.crmapp.ui.contract.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.contract.ContractsListBean;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractListContract;
import com.lanvevel.crmapp.ui.contract.mvp.model.ContractListModel;

import java.util.Map;

public class ContractListPresenter extends MvpBasePresenter<ContractListModel, ContractListContract.View> implements ContractListContract.Presenter {

    @Override
    protected ContractListModel createModel() {
        return new ContractListModel();
    }

    @Override
    public void queryContractsList(Map<String, String> parameter) {
        getModel().queryContractsList(parameter, new XxBaseHttpObserver<ContractsListBean>() {
            @Override
            public void onStart() {
                // Each callback checks getView() first, so a reply arriving after the view is
                // detached is dropped rather than dereferencing null.
                if (getView() != null) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, ContractsListBean data) {
                if (getView() != null) {
                    // The bean is passed through unchecked; the fragment itself handles a null
                    // bean.
                    getView().queryContractsList(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                }
            }
        });
    }
}
