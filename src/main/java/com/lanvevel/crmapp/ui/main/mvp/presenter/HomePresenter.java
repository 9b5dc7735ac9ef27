/*
 * Connects the home view to its model: each request method gives the model a fresh FonBaseObserver
 * bound to the inherited context. Its success callback passes the bean to the view, and its
 * failure callback runs the base handling and then reports the error string to the view.
 */
package com.lanvevel.crmapp.ui.main.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.main.mvp.contract.HomeContract;

import java.util.Map;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private HomeContract.Model mModel;
    private HomeContract.View mView;

    /**
     * Stores the collaborators and registers itself with the view through setPresenter, so the
     * view holds this presenter once construction ends.
     */
    public HomePresenter(Context context, HomeContract.Model model, HomeContract.View view) {
        mContext = context;
        mModel = model;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getHomeData(String todayOrMonth) {
        mModel.getHomeData(todayOrMonth, new FonBaseObserver<HomeBean>(mContext) {
            @Override
            public void onSucceedFon(String msg, HomeBean homeBean) {
                mView.setHomeData(homeBean);
            }

            @Override
            public void onFailed(String error) {
                // super.onFailed runs first, so the base observer's own failure handling happens
                // before the view's onFailure.
                super.onFailed(error);
                mView.onFailure(error);
            }
        });
    }

    @Override
    public void getTrackList(Map<String, String> paramMap) {
        mModel.getTrackList(paramMap, new FonBaseObserver<TrackListBean>(mContext) {
            @Override
            public void onSucceedFon(String msg, TrackListBean trackListBean) {
                mView.setTrackList(trackListBean);
            }

            @Override
            public void onFailed(String error) {
                super.onFailed(error);
                mView.onFailure(error);
            }
        });
    }
}
