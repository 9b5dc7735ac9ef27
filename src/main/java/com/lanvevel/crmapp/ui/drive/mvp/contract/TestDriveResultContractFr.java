/*
 * Contract for test drive results: the Model reads an existing result by item id and submits a new
 * one from a parameter bean, each reporting through an observer, and the View has one callback for
 * each call.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveResultBean;

public interface TestDriveResultContractFr {
    interface Model {
        void getTestDriveResultById(String itemId, XxBaseHttpObserver<TestDriveResultBean> observer);

        void addTestDriveResult(AddTestDriveResultParameter resultParameter, XxBaseHttpObserver<AddTestDriveResultBean> observer);
    }

    interface View extends MvpBaseView {
        void addTestDriveResult(AddTestDriveResultBean addTestDriveResultBean);

        /**
         * Receives the loaded result after getTestDriveResultById; the outcome of
         * addTestDriveResult goes to the View method of that name instead.
         */
        void setTestDriveResultByIdSuccess(TestDriveResultBean testDriveResultBean);
    }

    /**
     * This Presenter extends no parent interface, unlike the Presenters in the add and cancel
     * contracts.
     */
    interface Presenter {
        void addTestDriveResult(AddTestDriveResultParameter resultParameter);

        void getTestDriveResultById(String itemId);
    }
}
