/*
 * Presenter for the track list screen. It loads entries from a string parameter map and assigns a
 * clue to someone else, both through TrackListModel. Each request shows the loading layout in
 * onStart and hides it in onFinish. Success goes to a view callback and failure to a toast. Every
 * callback first checks getView() for null, so replies that arrive after the view detaches are
 * ignored.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackListContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackListModel;

import java.util.Map;

public class TrackListPresenter extends MvpBasePresenter<TrackListModel, TrackListContract.View> implements TrackListContract.Presenter {
    @Override
    protected TrackListModel createModel() {
        return new TrackListModel();
    }

    @Override
    public void getList(Map<String, String> parameter) {
        // The parameter map goes to the model exactly as given; this method adds no paging or
        // filter keys of its own.
        getModel().getList(parameter, new XxBaseHttpObserver<TrackListBean>() {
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
            public void onSucceed(String msg, TrackListBean trackListBean) {
                // The server message is ignored here and only the bean reaches the view.
                // TrackInfoPerfectPresenter differs: it shows a non-empty message as a toast
                // instead.
                if (getView() != null) {
                    getView().getListSuccess(trackListBean);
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


    @Override
    public void assignClue2Other(AssignClueInfoDTO params) {
        // The response is typed as Object and handed to assignClue2OtherSuccess unchanged; msg is
        // never shown on success.
        getModel().assignClue2Other(params, new XxBaseHttpObserver<Object>() {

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
            public void onSucceed(String msg, Object o) {
                if (getView() != null) {
                    getView().assignClue2OtherSuccess(o);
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
