/*
 * Declares the home screen's model, view and presenter roles. The model fetches home data and
 * track lists into FonBaseObserver callbacks, the presenter starts those fetches, and the view
 * receives the parsed beans or an error string.
 */
package com.lanvevel.crmapp.ui.main.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.Map;

public interface HomeContract {
    interface Model {
        void getHomeData(String todayOrMonth, FonBaseObserver<HomeBean> fonBaseObserver);
        void getTrackList(Map<String, String> paramMap, FonBaseObserver<TrackListBean> fonBaseObserver);
    }

    interface View extends IView<HomeContract.Presenter> {
        void setHomeData(HomeBean xxBaseBean);

        void setTrackList(TrackListBean clueListBean);

        /**
         * A single failure callback serves both requests, so the error string alone does not say
         * which fetch failed.
         */
        void onFailure(String error);
    }

    interface Presenter extends IPresenter {
        void getHomeData(String todayOrMonth);

        void getTrackList(Map<String, String> params);
    }
}
