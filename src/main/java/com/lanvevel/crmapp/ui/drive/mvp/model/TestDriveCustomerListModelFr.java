/*
 * Requests the potential-customer list for test drives with the caller's query map. It applies
 * RxHelper's io_main and then start_finish transformers, and subscribes the given observer, which
 * receives the list.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCustomerListContractFr;

import java.util.List;
import java.util.Map;

public class TestDriveCustomerListModelFr implements TestDriveCustomerListContractFr.Model {


    @Override
    public void getTestDrivePotentialCusInfo(Map<String, String> map, XxBaseHttpObserver<List<TestDriveCustomerListBean>> observer) {
        AppApi.api()
                .getTestDrivePotentialCusInfo(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
