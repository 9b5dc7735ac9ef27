/*
 * Reads and submits test drive results through AppApi. Both methods hold no state and share one
 * chain: io_main, then start_finish with the caller's observer, then subscribing that same
 * observer.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveResultBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveResultContractFr;

public class TestDriveResultModelFr implements TestDriveResultContractFr.Model {

    @Override
    public void getTestDriveResultById(String itemId, XxBaseHttpObserver<TestDriveResultBean> observer) {
        AppApi.api()
                .getTestDriveResultById(itemId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void addTestDriveResult(AddTestDriveResultParameter resultParameter, XxBaseHttpObserver<AddTestDriveResultBean> observer) {
        AppApi.api()
                .addTestDriveResult(resultParameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
