/*
 * Runs the contract-list request through AppApi with the caller's parameter map and subscribes the
 * presenter's observer.
 */
package com.lanvevel.crmapp.ui.contract.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.contract.ContractsListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractListContract;

import java.util.Map;

public class ContractListModel implements ContractListContract.Model {

    @Override
    public void queryContractsList(Map<String, String> parameter, XxBaseHttpObserver<ContractsListBean> observer) {
        // The same observer is handed to start_finish and to subscribe, and both RxHelper
        // transforms are composed before subscribing.
        AppApi.api().queryContractsList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
