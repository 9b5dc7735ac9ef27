/*
 * Fetches one test-drive evaluation by id and shows it on the view. The model is a
 * TestDriveAssessModelFr built in createModel and reached through getModel. A loading layout is
 * shown at onStart and hidden at onFinish. Success goes to setTestDriveEvaluationByIdSuccess, and
 * an error is shown as a toast.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveEvaluationBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAssessContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveAssessModelFr;

public class TestDriveAssessPresenterFr extends MvpBasePresenter<TestDriveAssessModelFr, TestDriveAssessContractFr.View> implements TestDriveAssessContractFr.Presenter {
    @Override
    protected TestDriveAssessModelFr createModel() {
        return new TestDriveAssessModelFr();
    }

    @Override
    public void getTestDriveEvaluationById(String itemId) {
        getModel().getTestDriveEvaluationById(itemId, new XxBaseHttpObserver<TestDriveEvaluationBean>() {
            @Override
            public void onStart() {
                // Every callback checks getView for null, so a response that arrives with no view
                // attached is dropped without a null dereference.
                if (null != getView()) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, TestDriveEvaluationBean testDriveEvaluationBean) {
                if (null != getView()) {
                    getView().setTestDriveEvaluationByIdSuccess(testDriveEvaluationBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (null != getView()) {
                    getView().showToast(errMsg);
                }
            }
        });
    }

}
