/*
 * Loads a potential customer's details by business id and saves edits to that record, both through
 * SubmarineEditModel. Each request shows the view's loading layout in onStart and hides it in
 * onFinish, then passes the parsed bean to a view callback on success. The two calls differ on
 * failure: an update error is toasted, while a failed detail query is passed to addExceptionInfo.
 * Every callback first checks getView() for null, so late results that arrive with no view are
 * dropped.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.PotenCusInfo;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineEditContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineEditModel;

/*
*潜在编辑
*
* */
public class SubmarineEditPresenter extends MvpBasePresenter<SubmarineEditModel, SubmarineEditContract.View> implements SubmarineEditContract.Presenter {

    /**
     * Gives the base class its model; a new SubmarineEditModel is created each time this runs.
     */
    @Override
    protected SubmarineEditModel createModel() {
        return new SubmarineEditModel();
    }

    @Override
    public void updatePotenCusRecord(UpdatePotenParameter params) {
        getModel().updatePotenCusRecord(params, new XxBaseHttpObserver<PotenCusRecordBean>() {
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
            public void onSucceed(String msg, PotenCusRecordBean potenCusRecordBean) {
                // Only the parsed record reaches the view; the msg string from the observer is
                // ignored.
                if (getView() != null) {
                    getView().updatePotenCusRecordSuccess(potenCusRecordBean);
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
    public void queryPotenCusInfoByCusBusinessId(String id) {
        getModel().queryPotenCusInfoByCusBusinessId(id, new XxBaseHttpObserver<PotenCusInfo>() {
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
            public void onSucceed(String msg, PotenCusInfo info) {
                if (getView() != null) {
                    getView().queryPotenCusInfoSuccess(info);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // Failure here goes to addExceptionInfo rather than showToast, unlike
                    // updatePotenCusRecord above.
                    getView().addExceptionInfo(errMsg);
                }
            }
        });
    }
}
