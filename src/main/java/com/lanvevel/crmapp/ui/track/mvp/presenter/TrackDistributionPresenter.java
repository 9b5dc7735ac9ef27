/*
 * Serves the clue distribution screen with three requests: the clue list, the broker list for an
 * organisation, and transferring clues to another broker. Each request goes through
 * TrackDistributionModel with an anonymous observer that toggles the loading layout in onStart and
 * onFinish. The observer toasts failures and forwards results to the matching view callback. Every
 * callback checks for an attached view first, so a reply that arrives after the view is gone is
 * dropped.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackDistributionContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackDistributionModel;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class TrackDistributionPresenter extends MvpBasePresenter<TrackDistributionModel, TrackDistributionContract.View>
        implements TrackDistributionContract.Presenter {

    @Override
    protected TrackDistributionModel createModel() {
        return new TrackDistributionModel();
    }

    /**
     * isGacNioSeries is final so that the anonymous observer can capture it. The value from this
     * call is handed back with the result, so the view can tell which mode the list was requested
     * for even if its own state has changed since.
     */
    @Override
    public void getList(Map<String, String> parameter, final boolean isGacNioSeries) {
        getModel().getList(parameter, new XxBaseHttpObserver<TrackListBean>() {
            @Override
            public void onSucceed(String msg, TrackListBean bean) {
                if (getView() != null) {
                    getView().getListSuccess(bean, isGacNioSeries);

                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // A failed list fetch only shows a toast, and getListSuccess is not called, so
                    // the view receives no new list.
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

    @Override
    public void getBrokerList(String orgId) {
        getModel().getBrokerList(orgId, new XxBaseHttpObserver<List<BrokerBean>>() {
            @Override
            public void onSucceed(String msg, List<BrokerBean> bean) {
                if (getView() != null) {
                    // This uses the app's StringUtils rather than the base StringUtil used in
                    // TrackCreatePresenter. An empty msg means the broker list is usable; any text
                    // is toasted and the list is not passed on.
                    if (StringUtils.isEmpty(msg)) {
                        getView().getBrokerListSuccess(bean);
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

    @Override
    public void transfer(AssignClueInfoDTO params) {
        // A transfer is reported as successful whatever msg holds, and the Object result is handed
        // to the view without being read.
        getModel().transfer(params, new XxBaseHttpObserver<Object>() {
            @Override
            public void onSucceed(String msg, Object bean) {
                if (getView() != null) {
                    getView().transferSuccess(bean);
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
