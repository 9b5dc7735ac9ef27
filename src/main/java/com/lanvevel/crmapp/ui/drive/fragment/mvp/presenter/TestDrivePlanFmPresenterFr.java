/*
 * Drives the planned test drive list and the cancel action through one model made in createModel.
 * Each public method passes its parameter map to the model with an anonymous observer that shows
 * the loading layout on start, hides it on finish and toasts on failure. The two requests differ
 * only in success handling: the list bean goes straight to the view, while a cancel result reaches
 * the view only when the response message is empty.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDrivePlanFmContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDrivePlanFmModelFr;

import java.util.Map;

/**
 * @Title: TestDrivePlanFmPresenterFr
 * @Description: 试驾计划列表
 */
public class TestDrivePlanFmPresenterFr
        extends MvpBasePresenter<TestDrivePlanFmModelFr,
        TestDrivePlanFmContractFr.View>
        implements TestDrivePlanFmContractFr.Presenter {

    @Override
    protected TestDrivePlanFmModelFr createModel() {
        return new TestDrivePlanFmModelFr();
    }

    @Override
    public void getTestDrivePlaning(Map<String, String> parameter) {
        getModel().getTestDrivePlaning(parameter,
                new XxBaseHttpObserver<TestDrivePlaningListBean>() {
                    @Override
                    public void onStart() {
                        // Every callback rereads getView() and skips the UI call when it is null,
                        // so responses that arrive after the view is detached are dropped.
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
                    public void onSucceed(String msg, TestDrivePlaningListBean dateBean) {
                        if (getView() != null) {
                            // The whole list bean is passed on; msg is not consulted for the list
                            // query.
                            getView().setTestDrivePlaning(dateBean);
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

    /**
     * 取消试驾
     */
    @Override
    public void cancelTestDrive(Map<String, String> parameter) {
        getModel().cancelTestDrive(parameter,
                new XxBaseHttpObserver<CancelTestDriveBean>() {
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
                    public void onSucceed(String msg, CancelTestDriveBean dateBean) {
                        if (getView() != null) {
                            // msg decides the outcome: when StringUtil.isEmpty(msg) holds, the
                            // bean goes to the view's cancelTestDrive; otherwise msg is toasted
                            // and the view's cancel callback is not called, even though onSucceed
                            // was reached. For example, a success carrying msg "x" shows a toast
                            // reading "x" and nothing else.
                            if (StringUtil.isEmpty(msg)) {
                                getView().cancelTestDrive(dateBean);
                            } else {
                                getView().showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        // errMsg from a failed cancel is shown as a toast, the same as for the
                        // list query.
                        if (getView() != null) {
                            getView().showToast(errMsg);
                        }
                    }
                });
    }

}
