/*
 * Backs both owner operations with one request pattern. Each passes its input to the matching
 * AppApi.api() call, composes RxHelper.io_main and then RxHelper.start_finish from the caller's
 * observer, and subscribes that observer. Neither method returns a value.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.OwnerManageById;
import com.lanvevel.crmapp.bean.order.params.ModifyOwnerInfoParams;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderOwnerInfoContract;

public class OrderOwmerInfoModel implements OrderOwnerInfoContract.Model {
    @Override
    public void getOwnerManageById(String id, FonBaseObserver<OwnerManageById> observer) {
        // The owner record is fetched by the raw id string. The FonBaseObserver is both handed to
        // start_finish and subscribed.
        AppApi.api().getOwnerManageById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void modifyOwnerInfo(ModifyOwnerInfoParams body, FonBaseObserver<Object> observer) {
        // The params body goes to AppApi.api().modifyOwnerInfo as given. The observer is typed to
        // Object, matching the untyped modify result in the contract.
        AppApi.api().modifyOwnerInfo(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
