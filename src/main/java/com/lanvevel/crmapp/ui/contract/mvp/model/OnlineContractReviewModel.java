/*
 * Fetches the online-contract view data for one order number through AppApi and delivers the raw
 * retrofit Response to the presenter's observer, which is also passed to RxHelper.start_finish.
 */
package com.lanvevel.crmapp.ui.contract.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.contract.OnlineContractBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.contract.mvp.contract.OnlineContractReviewContract;

import retrofit2.Response;

public class OnlineContractReviewModel implements OnlineContractReviewContract.Model {
    @Override
    public void appGetViewPage(String orderNo, DictionaryHttpObserver<Response<OnlineContractBean>> observer) {
        AppApi.api().appGetViewPage(orderNo)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
