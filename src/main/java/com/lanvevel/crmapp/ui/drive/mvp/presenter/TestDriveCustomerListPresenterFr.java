/*
 * Requests the potential customers for a test drive, filtered by the given parameter map, and
 * hands the returned list to the view. Success arrives through FonBaseObserver's onSucceedFon;
 * failures are left to that observer's own handling.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCustomerListContractFr;

import java.util.List;
import java.util.Map;

public class TestDriveCustomerListPresenterFr extends BasePresenter implements TestDriveCustomerListContractFr.Presenter {

    private Context context;
    private TestDriveCustomerListContractFr.View mView;
    private TestDriveCustomerListContractFr.Model mModel;

    /**
     * Keeps the context in its own field, and the observer is built with it. setPresenter runs
     * last, after the model and view are stored.
     */
    public TestDriveCustomerListPresenterFr(Context context, TestDriveCustomerListContractFr.Model model, TestDriveCustomerListContractFr.View view) {
        this.context = context;
        this.mModel = model;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getTestDrivePotentialCusInfo(Map<String, String> mapParam) {
        mModel.getTestDrivePotentialCusInfo(mapParam, new FonBaseObserver<List<TestDriveCustomerListBean>>(context) {
            @Override
            public void onSucceedFon(String msg,List<TestDriveCustomerListBean> list) {
                mView.setTestDrivePotentialCusInfo(list);
            }
        });

    }
}
