/*
 * Fetches one page of the subsidy list. The fragment's query map goes unchanged to AppApi, the
 * call runs through RxHelper's io_main and start_finish transformers, and the observer passed in
 * receives the parsed list.
 */
package com.lanvevel.crmapp.ui.country.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyListContract;

import java.util.Map;

public class CountrySubsidyListModel implements CountrySubsidyListContract.Model {
    @Override
    public void getCountrySubsidyList(Map<String, String> parameter, XxBaseHttpObserver<CountrySubsidyListBean> observer) {
        AppApi.api().getCountrySubsidyList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
