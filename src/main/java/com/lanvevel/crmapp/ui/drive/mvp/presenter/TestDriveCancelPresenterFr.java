/*
 * Sends a request to cancel a test drive, built from a caller-supplied map of string parameters,
 * and reports the outcome to the view. A loading layout covers the request from onStart to
 * onFinish. Each callback does nothing when getView returns null.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCancelContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveCancelModelFr;

import java.util.Map;

public class TestDriveCancelPresenterFr extends MvpBasePresenter<TestDriveCancelModelFr, TestDriveCancelContractFr.View>
        implements TestDriveCancelContractFr.Presenter {
    @Override
    protected TestDriveCancelModelFr createModel() {
        return new TestDriveCancelModelFr();
    }

    @Override
    public void cancelTestDrive(Map<String, String> map) {
        getModel().cancelTestDrive(map, new XxBaseHttpObserver<CancelTestDriveBean>() {
            @Override
            public void onStart() {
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
            public void onSucceed(String msg, CancelTestDriveBean data) {
                if (null != getView()) {
                    // When msg is empty, the cancel result goes to the view's cancelTestDrive. Any
                    // other msg is only shown as a toast, even when data is present, and
                    // cancelTestDrive is not called.
                    if (StringUtil.isEmpty(msg)) {
                        getView().cancelTestDrive(data);
                    } else {
                        getView().showToast(msg);
                    }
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
