/*
 * Implements SubmarineContract.Model with a single request that loads the detailed record for an
 * id and delivers it to the observer as a SubmarineDetailedBean.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContract;

public class SubmarineModel implements SubmarineContract.Model {

    @Override
    public void getSubmarineInfo(String id, XxBaseHttpObserver<SubmarineDetailedBean> observer) {
        AppApi.api().getSubmarineInfo(id)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
