/*
 * Connects the broker-list view to its model: the constructor stores both and registers itself as
 * the view's presenter, and getBrokerList forwards an organization id to the model with an
 * observer built from the stored context. Only a successful response reaches the view.
 */
package com.lanvevel.crmapp.ui.common.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.common.mvp.contract.BrokerModelListContractList;

import java.util.List;

public class BrokerModelListPresenter extends BasePresenter
        implements BrokerModelListContractList.Presenter {

    private Context mcontext;
    private BrokerModelListContractList.Model mModel;
    private BrokerModelListContractList.View mView;

    public BrokerModelListPresenter(Context context, BrokerModelListContractList.Model model, BrokerModelListContractList.View view) {
        this.mModel = model;
        this.mView = view;
        this.mcontext = context;
        // Registers last, so the fields are already set if the view uses the presenter right away;
        // a null view throws a NullPointerException here.
        mView.setPresenter(this);
    }

    @Override
    public void getBrokerList(String orgId) {
        mModel.getBrokerList(orgId, new FonBaseObserver<List<BrokerBean>>(mcontext) {
            @Override
            public void onSucceedFon(String msg, List<BrokerBean> o) {
                mView.getBrokerList(o);
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
