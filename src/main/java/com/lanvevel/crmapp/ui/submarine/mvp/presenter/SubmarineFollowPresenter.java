/*
 * Serves the follow-up screen for a potential customer with three independent requests: the follow
 * history for an id, a follow record built from a parameter object, and the next action date for a
 * customer level. Each goes through the SubmarineFollowModel from getModel() with an
 * XxBaseHttpObserver. That observer shows the loading layout in onStart, hides it in onFinish,
 * hands the bean to a matching view callback and toasts failures. The presenter keeps no state of
 * its own between these requests. Every callback tests getView() for null, so results that arrive
 * after the view is gone are discarded.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.FollowHistoryBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.NextActionDateByLevelBean;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineFollowContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineFollowModel;

public class SubmarineFollowPresenter extends MvpBasePresenter<SubmarineFollowModel,SubmarineFollowContract.View>
    implements SubmarineFollowContract.Presenter{
    /**
     * Factory for the model behind getModel(); each call creates a new SubmarineFollowModel.
     */
    @Override
    protected SubmarineFollowModel createModel() {
        return new SubmarineFollowModel();
    }

    @Override
    public void getFollowHistory(String id) {
        // The id is passed to the model as is; this method does not check for a null or empty id.
        getModel().getFollowHistory(id, new XxBaseHttpObserver<FollowHistoryBean>() {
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
            public void onSucceed(String msg, FollowHistoryBean followHistoryBean) {
                if (getView() != null) {
                    getView().getFollowHistorySuccess(followHistoryBean);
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
    public void getFollowPotenCusRecord(FollowPotenCusRecordParameter params) {
        // The parameter object goes to the model unchanged; the msg string of a success is
        // dropped, and only the bean reaches getFollowPotenCusRecordSuccess.
        getModel().getFollowPotenCusRecord(params, new XxBaseHttpObserver<FollowPotenCusRecordBean>() {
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
            public void onSucceed(String msg, FollowPotenCusRecordBean followPotenCusRecordBean) {
                if (getView() != null) {
                    getView().getFollowPotenCusRecordSuccess(followPotenCusRecordBean);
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
    public void getNextActionDateByLevel(String level) {
        // The level string is passed to the model to select the next action date; the resulting
        // bean goes to getNextActionDateByLevelSuccess, and errors are toasted like the other two
        // calls.
        getModel().getNextActionDateByLevel(level, new XxBaseHttpObserver<NextActionDateByLevelBean>() {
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
            public void onSucceed(String msg, NextActionDateByLevelBean nextActionDateByLevelBean) {
                if (getView() != null) {
                    getView().getNextActionDateByLevelSuccess(nextActionDateByLevelBean);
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
