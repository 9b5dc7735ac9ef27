/*
 * Fetches the completed test drive list over the network and delivers it to the observer supplied
 * by the presenter.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCompleteFmContractFr;

import java.util.Map;

/**
 * @Title: TestDriveCompleteFmModelFr
 * @Description: 试驾已完成列表
 */
public class TestDriveCompleteFmModelFr implements TestDriveCompleteFmContractFr.Model {

    @Override
    public void getTestDrivePerformed(Map<String, String> parameter, XxBaseHttpObserver<TestDriveCompleteListBean> observer) {
        // Calls queryTestDrivePerformed with the parameter map unchanged; the same observer feeds
        // both start_finish and subscribe, in the same order as the car list model.
        AppApi.api().queryTestDrivePerformed(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
