/*
 * Reads a test-drive result by id and creates a new test-drive result, each through an
 * XxBaseHttpObserver whose callbacks reach the view only when getView is non-null. Both calls
 * follow one pattern: show the loading layout at onStart, hide it at onFinish, pass the success
 * bean to a view method and toast the error text on failure. The model is a TestDriveResultModelFr
 * built in createModel and reached through getModel.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveResultBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveResultContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveResultModelFr;

public class TestDriveResultPresenterFr extends MvpBasePresenter<TestDriveResultModelFr, TestDriveResultContractFr.View> implements TestDriveResultContractFr.Presenter {
    @Override
    protected TestDriveResultModelFr createModel() {
        return new TestDriveResultModelFr();
    }

    //获取试驾结果接口
    @Override
    public void getTestDriveResultById(String itemId) {
        // The success msg is ignored; only the bean reaches setTestDriveResultByIdSuccess.
        getModel().getTestDriveResultById(itemId, new XxBaseHttpObserver<TestDriveResultBean>() {
            @Override
            public void onStart() {
                // Checking getView in each callback lets a request finish after the view is gone
                // without a null dereference.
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
            public void onSucceed(String msg, TestDriveResultBean testDriveResultBean) {
                if (null != getView()) {
                    getView().setTestDriveResultByIdSuccess(testDriveResultBean);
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

    //新建试驾结果接口
    @Override
    public void addTestDriveResult(AddTestDriveResultParameter mBean) {
        // The parameter bean is sent unchanged. As with the read call, a success msg is not shown,
        // unlike the cancel presenter, which toasts a non-empty msg.
        getModel().addTestDriveResult(mBean, new XxBaseHttpObserver<AddTestDriveResultBean>() {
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
            public void onSucceed(String msg, AddTestDriveResultBean addTestDriveResultBean) {
                if (null != getView()) {
                    getView().addTestDriveResult(addTestDriveResultBean);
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
