/*
 * Connects the fragment view to its model for loading action detail records. The constructor takes
 * the context, model and view, and registers itself on the view. Each request passes the context
 * to a FonBaseObserver and pushes the list it receives into the view.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractFr;

import java.util.ArrayList;

public class SubFmPresenterFr extends BasePresenter implements SubFmContractFr.Presenter {

    private SubFmContractFr.Model mModel;
    private Context context;
    private SubFmContractFr.View mView;

    public SubFmPresenterFr(Context context, SubFmContractFr.Model mModel, SubFmContractFr.View mView) {
        this.mModel = mModel;
        this.mView = mView;
        this.context = context;
        // This runs after the fields are set, so a view that calls back at once already finds the
        // model in place. The view must be non-null here.
        this.mView.setPresenter(this);
    }

    @Override
    public void getFuRecordData(String submarine_id, String actionType) {
        mModel.getFuRecordData(submarine_id, actionType, new FonBaseObserver<ArrayList<ActionDetailBean>>(context) {
            @Override
            public void onSucceedFon(String msg, ArrayList<ActionDetailBean> o) {
                // There is no null check on mView, because the view reference is held for the
                // presenter's whole lifetime.
                mView.setFuRecordData(o);
            }

            @Override
            public void onFailed(String errMsg) {
                // Calls the base handling first, then also prints the message to standard output.
                super.onFailed(errMsg);
                System.out.println(errMsg);
            }
        });
    }
}
