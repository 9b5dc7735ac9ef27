/*
 * Bridges one view and SubFmModelCs for loading clue channel records. The base class builds the
 * model through createModel and exposes it with getView. One query drives the view's loading
 * layout, then either delivers the list or shows the error text.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractCs;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.SubFmModelCs;

public class SubFmPresenterCS  extends MvpBasePresenter<SubFmModelCs, SubFmContractCs.View> implements SubFmContractCs.Presenter{
    @Override
    protected SubFmModelCs createModel() {
        return new SubFmModelCs();
    }

    @Override
    public void queryClueChannelRecord(String clueRecordId) {
        // A new anonymous observer is built for each query, so overlapping queries each drive the
        // loading layout on their own.
        getModel().queryClueChannelRecord(clueRecordId, new XxBaseHttpObserver<ClueChannelRecordBeanList>() {
            @Override
            public void onStart() {
                // Every callback checks getView for null, so a result that arrives while no view
                // is attached is dropped rather than raising an exception.
                if (getView() != null) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    // Paired with onStart, so the loading layout shown for this request is hidden
                    // here.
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
                    // The error message reaches the user unchanged as a toast, and the view
                    // receives no list.
                    getView().showToast(errMsg);
                }
            }
        });
    }
}
