/*
 * Defines fetching one track's detail by id: Presenter.getDetail asks the Model, whose observer
 * delivers a TrackDetailBean to View.getDetailSuccess.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;

public class TrackDetailContract {
    public interface Model {
        void getDetail(String id, XxBaseHttpObserver<TrackDetailBean> observer);
    }

    public interface View extends MvpBaseView {
        void getDetailSuccess(TrackDetailBean bean);
    }

    public interface Presenter {
        void getDetail(String id);
    }

}
