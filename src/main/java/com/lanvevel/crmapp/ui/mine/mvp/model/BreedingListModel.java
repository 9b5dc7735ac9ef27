/*
 * Sends the breeding-list request through AppApi for the given type and feeds the reply into the
 * caller's observer, which is both given to RxHelper.start_finish and subscribed.
 */
package com.lanvevel.crmapp.ui.mine.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BreedingListContract;

import retrofit2.Response;

public class BreedingListModel implements BreedingListContract.Model {

    @Override
    public void brokerBreedingList(String type, DictionaryHttpObserver<Response<ResponseJson<BreedingListBean>>> responseBody) {
        // Nothing is returned; the outcome reaches the caller only through the callbacks of
        // responseBody.
        AppApi.api().brokerBreedingList(type)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(responseBody))
                .subscribe(responseBody);
    }
}
