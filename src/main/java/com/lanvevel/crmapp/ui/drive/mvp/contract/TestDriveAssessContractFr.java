/*
 * Contract for loading one test drive's evaluation by item id: the Model fetches it through an
 * observer, and the View receives the bean on success.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveEvaluationBean;

public interface TestDriveAssessContractFr {
    interface Model {
       void getTestDriveEvaluationById(String itemId, XxBaseHttpObserver<TestDriveEvaluationBean> observer);

    }

    /**
     * This View extends MvpBaseView rather than IView, and the Presenter below declares no parent
     * interface.
     */
    interface View extends MvpBaseView {
        void setTestDriveEvaluationByIdSuccess(TestDriveEvaluationBean testDriveEvaluationBean);
    }

    interface Presenter {
       void getTestDriveEvaluationById(String itemId);

    }
}
