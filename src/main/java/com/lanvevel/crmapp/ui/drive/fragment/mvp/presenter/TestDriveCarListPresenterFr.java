/*
 * Drives the test drive car list: createModel supplies the model, and getTestDriveCarInfo passes
 * the request map to it with an anonymous observer that turns the request's start, finish, success
 * and failure into loading, list and toast calls on the view.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCarListContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDriveCarListModelFr;

import java.util.List;
import java.util.Map;

/**
 * @Title: TestDriveCarListPresenterFr
 * @Description: 试驾车辆列表
 */
public class TestDriveCarListPresenterFr extends MvpBasePresenter<
        TestDriveCarListModelFr, TestDriveCarListContractFr.View> implements TestDriveCarListContractFr.Presenter {
    @Override
    protected TestDriveCarListModelFr createModel() {
        // A new model instance is returned each time the base class asks; the model keeps no
        // state, so instances are interchangeable.
        return new TestDriveCarListModelFr();
    }

    @Override
    public void getTestDriveCarInfo(Map<String, String> parameter) {
        getModel().getTestDriveCarInfo(parameter,
                new XxBaseHttpObserver<List<TestDriveCarInfoBean>>() {
            // Every callback reads getView() again and does nothing when it is null, so a response
            // arriving with no view attached touches no UI.
            @Override
            public void onStart() {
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
            public void onSucceed(String msg, List<TestDriveCarInfoBean> data) {
                if (getView() != null) {
                    // The list goes to the view as received; msg is ignored here.
                    getView().setTestDriveCarInfo(data);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                }
            }
        });
    }

}
