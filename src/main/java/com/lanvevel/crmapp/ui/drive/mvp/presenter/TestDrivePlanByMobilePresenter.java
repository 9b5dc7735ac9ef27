/*
 * Looks up test-drive plans by a mobile number and passes the returned list to the view. The view
 * receives this presenter in the constructor, and the stored context is used to build the
 * FonBaseObserver.
 */
package com.lanvevel.crmapp.ui.drive.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDrivePlanByMobileContract;

import java.util.List;

public class TestDrivePlanByMobilePresenter extends BasePresenter implements TestDrivePlanByMobileContract.Presenter {

    private TestDrivePlanByMobileContract.View mView;
    private TestDrivePlanByMobileContract.Model mModel;
    private Context  mcontext;

    public TestDrivePlanByMobilePresenter(Context context,TestDrivePlanByMobileContract.Model model, TestDrivePlanByMobileContract.View view) {
        mModel = model;
        mView = view;
        mcontext = context;
        this.mView.setPresenter(this);
    }

    @Override
    public void testDrivePlanByMobile(String  mobile) {
        // The mobile string is passed to the model as given; no format check happens here.
        mModel.testDrivePlanByMobile(mobile, new FonBaseObserver<List<TestDrivePlanByMobileBean>>(mcontext) {
            @Override
            public void onSucceedFon(String msg,List<TestDrivePlanByMobileBean> list) {
                mView.testDrivePlanByMobile(list);
            }

            // This override only calls super, so failures are handled exactly as FonBaseObserver
            // defines.
            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        } );
    }

}
