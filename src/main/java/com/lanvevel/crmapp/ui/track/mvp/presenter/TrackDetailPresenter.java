/*
 * Fetches one track detail for the detail screen and sends the result to the view. On success the
 * bean goes to getDetailSuccess, and on failure the error is shown as a toast. The loading layout
 * is shown in onStart and hidden in onFinish, and every callback does nothing when no view is
 * attached.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackDetailContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackDetailModel;

public class TrackDetailPresenter extends MvpBasePresenter<TrackDetailModel, TrackDetailContract.View>
        implements TrackDetailContract.Presenter {

    @Override
    protected TrackDetailModel createModel() {
        return new TrackDetailModel();
    }

    @Override
    public void getDetail(String id) {
        getModel().getDetail(id, new XxBaseHttpObserver<TrackDetailBean>() {
            @Override
            public void onSucceed(String msg, TrackDetailBean o) {
                if (getView() != null) {
                    // Unlike the create flow, msg is not checked here, so the bean is shown even
                    // when the server sends a message with it.
                    getView().getDetailSuccess(o);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    getView().showToast(errMsg);
                }
            }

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
        });
    }
}
