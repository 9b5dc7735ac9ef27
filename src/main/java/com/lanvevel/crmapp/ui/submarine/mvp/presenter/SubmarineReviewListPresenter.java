/*
 * Fetches a list page with a query map and hands the result bean to the view. Only onSucceedFon is
 * overridden, so the FonBaseObserver built with the context handles loading and failure.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewListContract;

import java.util.Map;

public class SubmarineReviewListPresenter extends BasePresenter implements SubmarineReviewListContract.Presenter {
    private SubmarineReviewListContract.Model mModel;
    private SubmarineReviewListContract.View mView;
    private Context context;
    public SubmarineReviewListPresenter(Context context,SubmarineReviewListContract.Model model, SubmarineReviewListContract.View view) {
        this.context=context;
        mModel=model;
        mView=view;
        mView.setPresenter(this);
    }

    @Override
    public void getSubmarineList(Map<String, String> map) {
        mModel.getSubmarineList(map, new FonBaseObserver<ReviewInfoListBean>(context) {
            @Override
            public void onSucceedFon(String msg, ReviewInfoListBean o) {
                // msg is not checked here, so the view receives the bean even when the server
                // sends a message.
                mView.setSubmarineList(o);
            }
        });
    }
}
