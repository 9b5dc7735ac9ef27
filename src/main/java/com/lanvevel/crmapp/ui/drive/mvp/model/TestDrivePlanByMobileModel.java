/*
 * Looks up test drive plans by mobile number through AppApi and delivers the list to a
 * FonBaseObserver after the io_main and start_finish transformers.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDrivePlanByMobileContract;

import java.util.List;

public class TestDrivePlanByMobileModel implements TestDrivePlanByMobileContract.Model {
    @Override
    public void testDrivePlanByMobile(String mobile, FonBaseObserver<List<TestDrivePlanByMobileBean>> fonBaseObserver) {
        AppApi.api().testDrivePlanByMobile(mobile)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(fonBaseObserver))
                .subscribe(fonBaseObserver);
    }
}
