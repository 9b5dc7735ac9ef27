/*
 * Contract for listing potential test drive customers filtered by a map of string query fields:
 * the Presenter takes the map, the Model fetches with it through an observer, and the View
 * receives the resulting list of customer beans.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;

import java.util.List;
import java.util.Map;

public interface TestDriveCustomerListContractFr {
    interface Model {
       void getTestDrivePotentialCusInfo(Map<String, String> map,XxBaseHttpObserver<List<TestDriveCustomerListBean>> observer);

    }

    interface View extends IView<Presenter> {
        void setTestDrivePotentialCusInfo(List<TestDriveCustomerListBean> testDriveWayLists);
    }

    interface Presenter extends IPresenter {
       void getTestDrivePotentialCusInfo(Map<String, String> map);

    }
}
