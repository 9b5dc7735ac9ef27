/*
 * Declares the contract-list MVP roles: the model fetches a page from a parameter map into an
 * XxBaseHttpObserver, the presenter takes the same map, and the view receives the parsed
 * ContractsListBean.
 */
package com.lanvevel.crmapp.ui.contract.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.contract.ContractsListBean;

import java.util.Map;

public interface ContractListContract {

    interface Model {
        void queryContractsList(Map<String, String> map, XxBaseHttpObserver<ContractsListBean> observer);
    }

    interface View extends MvpBaseView {
        void queryContractsList(ContractsListBean tContractsListBean);
    }

    interface Presenter extends IPresenter {
        void queryContractsList(Map<String, String> map);
    }

}
