/*
 * Handles the clue follow-up screen: it records follow actions, loads action details, channel
 * records and clue detail, and reassigns a clue to another person. Every method gives
 * TrackFollowModel an anonymous observer typed with the result it expects, because the model's
 * observer parameters are raw. Each observer shows the loading layout in onStart and hides it in
 * onFinish. On failure it toasts the error, and on success it passes the result to one view
 * method. Every callback checks getView() first, because a reply may arrive after the view is
 * detached.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.bean.track.TrackFollowClueBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.bean.track.params.FollowClueRecord;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackFollowContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackFollowModel;

import java.util.ArrayList;

public class TrackFollowPresenter extends MvpBasePresenter<TrackFollowModel, TrackFollowContract.View>
        implements TrackFollowContract.Presenter {

    @Override
    protected TrackFollowModel createModel() {
        return new TrackFollowModel();
    }

    @Override
    public void followClueRecord(FollowClueRecord params) {
        getModel().followClueRecord(params, new XxBaseHttpObserver<TrackFollowClueBean>() {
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
            public void onSucceed(String msg, TrackFollowClueBean trackFollowClueBean) {
                if (getView() != null) {
                    getView().followClueRecordSuccess(trackFollowClueBean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // A failure in any flow here ends in a toast only; no success method runs, so
                    // the view gets no new data.
                    getView().showToast(errMsg);
                }
            }
        });
    }

    @Override
    public void getActionedDetailById(String userId, String actionType) {
        getModel().getActionedDetailById(userId, actionType, new XxBaseHttpObserver<ArrayList<ActionDetailBean>>() {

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

            // The list of ActionDetailBean is passed on unchanged, so an empty list still reaches
            // getActionedDetailByIdSuccess.
            @Override
            public void onSucceed(String msg, ArrayList<ActionDetailBean> beans) {
                if (getView() != null) {
                    getView().getActionedDetailByIdSuccess(beans);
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
    public void queryClueChannelRecord(String clueRecordId) {
        // clueRecordId picks the clue whose channel records are fetched, and the whole
        // ClueChannelRecordBeanList goes to the view unchanged.
        getModel().queryClueChannelRecord(clueRecordId, new XxBaseHttpObserver<ClueChannelRecordBeanList>() {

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
            public void onSucceed(String msg, ClueChannelRecordBeanList beans) {
                if (getView() != null) {
                    getView().queryClueChannelRecordSuccess(beans);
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
        // The reassignment result is typed Object because it is only handed to
        // assignClue2OtherSuccess and never read here.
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
            public void onSucceed(String msg, Object bean) {
                if (getView() != null) {
                    getView().assignClue2OtherSuccess(bean);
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
    public void getClueDetailed(String clueRecordId) {
        // Reloads the clue detail through the same endpoint TrackDetailModel uses. The bean goes
        // to a view method that shares this method's name, getClueDetailed.
        getModel().getClueDetailed(clueRecordId, new XxBaseHttpObserver<TrackDetailBean>() {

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
            public void onSucceed(String msg, TrackDetailBean bean) {
                if (getView() != null) {
                    getView().getClueDetailed(bean);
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
