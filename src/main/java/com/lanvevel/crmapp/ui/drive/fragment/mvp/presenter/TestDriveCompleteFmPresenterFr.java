/*
 * Drives the completed test drive list: getTestDrivePerformed hands the parameter map to the model
 * created in createModel, and the observer it builds maps start and finish to showing and hiding
 * the loading layout, success to setTestDrivePerformed and failure to a toast.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteListBean;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCompleteFmContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDriveCompleteFmModelFr;

import java.util.Map;

/**
 * @Title: TestDriveCompleteFmPresenterFr
 * @Description: 试驾已完成列表
 */
public class TestDriveCompleteFmPresenterFr
        extends MvpBasePresenter<TestDriveCompleteFmModelFr,
        TestDriveCompleteFmContractFr.View>
        implements TestDriveCompleteFmContractFr.Presenter {

    @Override
    protected TestDriveCompleteFmModelFr createModel() {
        return new TestDriveCompleteFmModelFr();
    }

    @Override
    public void getTestDrivePerformed(Map<String, String> parameter) {
        getModel().getTestDrivePerformed(parameter,
                new XxBaseHttpObserver<TestDriveCompleteListBean>() {
            @Override
            public void onStart() {
                // getView() is checked in each callback on its own, since any of them can run
                // while no view is attached.
                if (getView() != null) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, TestDriveCompleteListBean dateBean) {
                if (getView() != null) {
                    // The success message msg is dropped; only the bean reaches the view.
                    getView().setTestDrivePerformed(dateBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // A failure only shows errMsg as a toast; setTestDrivePerformed is not called,
                    // so the list already shown stays as it was.
                    getView().showToast(errMsg);
                }
            }
        });
    }


}
