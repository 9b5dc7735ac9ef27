/*
 * Sends an update of a community clue record through TrackInfoPerfectModel and turns the network
 * callbacks into view calls. The view shows a loading layout while the request runs, gets the
 * returned bean or a toast on success, and gets a toast on failure. Every callback checks
 * getView() for null first, so a reply that arrives after the view is gone is dropped.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.track.TrackInfoPerfectBean;
import com.lanvevel.crmapp.bean.track.params.CommunityClueRecordParams;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackInfoPerfectContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackInfoPerfectModel;

public class TrackInfoPerfectPresenter extends MvpBasePresenter<TrackInfoPerfectModel, TrackInfoPerfectContract.View> implements TrackInfoPerfectContract.Presenter {
    @Override
    protected TrackInfoPerfectModel createModel() {
        return new TrackInfoPerfectModel();
    }

    @Override
    public void updateCommunityClueRecord(CommunityClueRecordParams params) {
        getModel().updateCommunityClueRecord(params, new XxBaseHttpObserver<TrackInfoPerfectBean>() {

            @Override
            public void onSucceed(String msg, TrackInfoPerfectBean trackInfoPerfectBean) {
                if (getView() != null) {
                    // A success that carries a message is shown only as a toast, and in that case
                    // the bean is not handed to the view. The view's updateCommunityClueRecord
                    // runs only when StringUtil.isEmpty(msg) holds.
                    if (StringUtil.isEmpty(msg)) {
                        getView().updateCommunityClueRecord(trackInfoPerfectBean);
                    } else {
                        getView().showToast(msg);
                    }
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
