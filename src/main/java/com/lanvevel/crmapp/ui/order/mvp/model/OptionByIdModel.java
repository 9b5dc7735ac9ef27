/*
 * Loads an option bean by id through AppApi.api().getOptionById. RxHelper.io_main is composed
 * first, then RxHelper.start_finish built from the given FonBaseObserver.
 */
package com.lanvevel.crmapp.ui.order.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.order.OptionListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.mvp.contract.OptionByIdContract;

public class OptionByIdModel implements OptionByIdContract.Model {
    @Override
    public void getOptionById(String id, FonBaseObserver<OptionListBean> observer) {
        // The method is void, so results reach the caller only through the subscribed observer,
        // which start_finish also uses.
        AppApi.api().getOptionById(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
