/*
 * Loads the bulletin list for BulletinListContract.View. queryBulletinList hands the params to the
 * model from createModel, with an observer that toggles the loading layout around the request,
 * passes the bean to the view on success and shows the error as a toast.
 */
package com.lanvevel.crmapp.ui.performance.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinListContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.BulletinListModel;

import java.util.Map;

public class BulletinListPresenter extends MvpBasePresenter<BulletinListModel, BulletinListContract.View> implements BulletinListContract.Presenter {
    @Override
    protected BulletinListModel createModel() {
        // Returns a new BulletinListModel each time the base class asks for one.
        return new BulletinListModel();
    }

    @Override
    public void queryBulletinList(Map<String, String> params) {
        getModel().queryBulletinList(params, new XxBaseHttpObserver<BulletinListBean>() {
            @Override
            public void onStart() {
                // Each callback checks getView() for null, so a callback arriving while no view is
                // attached is dropped without error.
                if (getView() != null) getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, BulletinListBean bulletinListBean) {
                if (getView() != null) {
                    getView().queryBulletinList(bulletinListBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // A failure shows only the message, and the view's queryBulletinList is not
                // called.
                if(getView() != null) getView().showToast(errMsg);
            }
        });
    }
}
