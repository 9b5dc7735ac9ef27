/*
 * Fetches the test drive car list over the network for the car list presenter, wiring the request
 * observable to the caller's observer.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCarListContractFr;

import java.util.List;
import java.util.Map;

/**
 * @Title: TestDriveCarListModelFr
 * @Description: 试驾车辆列表
 */
public class TestDriveCarListModelFr implements TestDriveCarListContractFr.Model {

    @Override
    public void getTestDriveCarInfo(Map<String, String> parameter, XxBaseHttpObserver<List<TestDriveCarInfoBean>> observer) {
        // The observer is given both to RxHelper.start_finish and to subscribe, so the composed
        // stream can reach its callbacks as well as deliver the list; io_main is composed first.
        AppApi.api().getTestDriveCarInfo(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
