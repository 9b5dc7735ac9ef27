/*
 * Implements SubmarineEditContract.Model with a lookup of one potential-customer record by
 * business id and an update that sends an UpdatePotenParameter. Both methods return nothing and
 * report only through their observers. Nothing here orders the two requests, so a caller that
 * needs the loaded record before saving has to wait for the first observer.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.PotenCusInfo;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineEditContract;

public class SubmarineEditModel implements SubmarineEditContract.Model {

    @Override
    public void updatePotenCusRecord(UpdatePotenParameter parameter, XxBaseHttpObserver observer) {
        AppApi.api().updatePotenCusRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void queryPotenCusInfoByCusBusinessId(String clueBusinessId, XxBaseHttpObserver<PotenCusInfo> observer) {
        AppApi.api().queryPotenCusInfoByCusBusinessId(clueBusinessId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
