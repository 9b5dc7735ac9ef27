/*
 * Requests the detail of a potential customer by id through the model and passes the result to the
 * view's setSubmarineInfo. The constructor keeps context, model and view and registers itself with
 * the view.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContract;

/**
 * Detail presenter; the context it is given goes to the observer.
 */
public class SubmarinePresenter extends BasePresenter implements SubmarineContract.Presenter {
    private SubmarineContract.Model mModel;
    private SubmarineContract.View mView;
    private Context context;

    public SubmarinePresenter(Context context, SubmarineContract.Model model, SubmarineContract.View view) {
        this.context = context;
        this.mModel = model;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getSubmarineInfo(String id) {
        mModel.getSubmarineInfo(id, new FonBaseObserver<SubmarineDetailedBean>(context) {
            @Override
            public void onSucceedFon(String msg, SubmarineDetailedBean o) {
                mView.setSubmarineInfo(o);
            }
        });
    }
}
