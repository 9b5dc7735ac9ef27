/*
 * Sends the broker fission list request through AppApi and routes the reply into the observer
 * supplied by the presenter.
 */
package com.lanvevel.crmapp.ui.mine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BrokerFissionListContract;

import retrofit2.Response;

public class BrokerFissionListModel implements BrokerFissionListContract.Model {

    @Override
    public void brokerFissionList(DictionaryHttpObserver<Response<ResponseJson<BrokerFissionListBean>>> responseBody) {
        // The same observer is passed to RxHelper.start_finish and to subscribe, and results come
        // back only through its callbacks.
        AppApi.api().brokerFissionList()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(responseBody))
                .subscribe(responseBody);
    }
}
