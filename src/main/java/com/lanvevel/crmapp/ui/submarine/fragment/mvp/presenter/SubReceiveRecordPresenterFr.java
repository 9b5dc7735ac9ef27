/*
 * Loads the receive records for one potential id. The presenter holds its model and view from
 * construction, registers itself on the view, and forwards each received list to the view's
 * queryReceiveRecord.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubReceiveRecordContractFr;

import java.util.ArrayList;

public class SubReceiveRecordPresenterFr extends BasePresenter implements SubReceiveRecordContractFr.Presenter {

    private SubReceiveRecordContractFr.Model mModel;
    private Context context;
    private SubReceiveRecordContractFr.View mView;

    public SubReceiveRecordPresenterFr(Context context, SubReceiveRecordContractFr.Model mModel, SubReceiveRecordContractFr.View mView) {
        this.mModel = mModel;
        this.mView = mView;
        this.context = context;
        // The registration comes last, after the model and view are stored, so the view can call
        // queryReceiveRecord as soon as the constructor returns.
        this.mView.setPresenter(this);
    }

    @Override
    public void queryReceiveRecord(String  potentialId) {
        mModel.queryReceiveRecord(potentialId, new FonBaseObserver<ArrayList<ReceiveRecordBean>>(context) {
            @Override
            public void onSucceedFon(String msg, ArrayList<ReceiveRecordBean> o) {
                // The list goes to the view as received; empty or null contents are not filtered
                // here.
                mView.queryReceiveRecord(o);
            }

            @Override
            public void onFailed(String errMsg) {
                // This override does not call super.onFailed, so the base observer's failure
                // handling is replaced. The error is only written to the log under this class's
                // tag.
                Log.e("SubReceiveRecordPresenterFr", errMsg);
            }
        });
    }
}
