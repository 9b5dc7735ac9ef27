/*
 * Fetches one test drive evaluation by item id from AppApi. It composes io_main and then
 * start_finish with the caller's observer and subscribes that observer, which alone receives the
 * result.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveEvaluationBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAssessContractFr;

public class TestDriveAssessModelFr implements TestDriveAssessContractFr.Model {

    @Override
    public void getTestDriveEvaluationById(String itemId, XxBaseHttpObserver<TestDriveEvaluationBean> observer) {
        AppApi.api()
                .getTestDriveEvaluationById(itemId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
