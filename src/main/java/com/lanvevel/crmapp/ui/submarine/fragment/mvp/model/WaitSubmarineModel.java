/*
 * Offers two list requests that share one pipeline and one result type, SubmarineFuListBean. They
 * differ only in which AppApi endpoint receives the caller's parameter map.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.WaitSubmarineContract;

import java.util.Map;

public class WaitSubmarineModel implements WaitSubmarineContract.Model {


    @Override
    public void getSubmarineFuList(Map<String, String> parameter, XxBaseHttpObserver<SubmarineFuListBean> observer) {
        // The parameter map goes to the endpoint as is, so paging or filter keys must already be
        // in it.
        AppApi.api().getSubmarineFuList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getNewSubmarineFuList(Map<String, String> parameter, XxBaseHttpObserver<SubmarineFuListBean> observer) {
        // Uses the same map contract and the same observer handling as getSubmarineFuList, so a
        // caller can switch endpoints without changing its callbacks.
        AppApi.api().getNewSubmarineFuList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
