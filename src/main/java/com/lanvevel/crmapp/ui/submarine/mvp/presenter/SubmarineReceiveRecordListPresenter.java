/*
 * Loads the current user's record list from a query map and shows a loading layout while the call
 * runs. The base class builds the model through createModel, and getView supplies the view. Every
 * callback checks the view for null, so a response that arrives with no view attached is dropped.
 * The view gets either the result bean or the error text.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.RecordListBean;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveRecordListContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReceiveRecordlListModel;

import java.util.Map;

public class SubmarineReceiveRecordListPresenter extends MvpBasePresenter<SubmarineReceiveRecordlListModel, SubmarineReceiveRecordListContract.View>
        implements SubmarineReceiveRecordListContract.Presenter{
    /**
     * The base class calls this to get its model. Each call returns a new instance.
     */
    @Override
    protected SubmarineReceiveRecordlListModel createModel() {
        return new SubmarineReceiveRecordlListModel();
    }

    @Override
    public void queryMyRecordList(Map<String,String> map) {
        // The map is passed to the model unchanged.
        getModel().queryMyRecordList(map,new XxBaseHttpObserver<RecordListBean>() {
            @Override
            public void onStart() {
                // onStart and onFinish form a pair, so the loading layout is hidden after both
                // success and failure.
                if (null != getView()) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideLoadingLayout();
                }
            }

            @Override
            public void onSucceed(String msg, RecordListBean bean) {
                if (null != getView()) {
                    getView().queryMyRecordList(bean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (null != getView()) {
                    getView().showToast(errMsg);
                }
            }
        });
    }
}
