/*
 * Loads one bulletin's detail for BulletinDetailContract.View. queryBulletinDetail passes the
 * params to the model from createModel, with an observer that shows the loading layout on start,
 * hides it on finish, forwards the bean on success and toasts the message on failure.
 */
package com.lanvevel.crmapp.ui.performance.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinDetailBean;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinDetailContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.BulletinDetailModel;

import java.util.Map;

public class BulletinDetailPresenter extends MvpBasePresenter<BulletinDetailModel, BulletinDetailContract.View> implements BulletinDetailContract.Presenter {
    @Override
    protected BulletinDetailModel createModel() {
        // Returns a new BulletinDetailModel each time the base class asks for one.
        return new BulletinDetailModel();
    }

    @Override
    public void queryBulletinDetail(Map<String, String> params) {
        getModel().queryBulletinDetail(params, new XxBaseHttpObserver<BulletinDetailBean>() {
            @Override
            public void onStart() {
                // Every callback checks getView() for null first, so a callback that fires while
                // no view is attached does nothing.
                if (getView() != null) getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, BulletinDetailBean bulletinDetailBean) {
                if (getView() != null) {
                    getView().queryBulletinDetail(bulletinDetailBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure only the error text is shown; the view's queryBulletinDetail is not
                // called.
                if(getView() != null) getView().showToast(errMsg);
            }
        });
    }
}
