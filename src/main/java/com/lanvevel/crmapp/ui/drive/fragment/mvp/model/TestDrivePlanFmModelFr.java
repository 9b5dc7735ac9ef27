/*
 * Issues the two planned test drive requests, the list query and the cancel, built the same way:
 * the AppApi call with the caller's map, then io_main, then start_finish with the observer, then
 * subscribe. The class holds no state between calls.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDrivePlanFmContractFr;

import java.util.Map;

/**
 * @Title: TestDrivePlanFmModelFr
 * @Description: 试驾计划列表
 */
public class TestDrivePlanFmModelFr implements TestDrivePlanFmContractFr.Model {


    /**
     * 获取试驾计划列表
     */
    @Override
    public void getTestDrivePlaning(Map<String, String> parameter,
                                    XxBaseHttpObserver<TestDrivePlaningListBean> observer) {
        AppApi.api().queryTestDrivePlaning(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 取消试驾
     */
    @Override
    public void cancelTestDrive(Map<String, String> parameter,
                                XxBaseHttpObserver<CancelTestDriveBean> observer) {
        // Cancel uses the same pipeline as the list query; the presenter then decides from the
        // response message whether the cancel is reported to the view.
        AppApi.api().cancelTestDrive(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }


}
