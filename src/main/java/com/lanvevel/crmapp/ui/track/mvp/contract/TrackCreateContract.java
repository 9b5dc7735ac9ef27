/*
 * Groups the three roles for saving a track: Presenter.save takes TrackCreateParams, Model.save
 * sends them with an observer, and View.saveSuccess receives the resulting TrackCreateBean.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackCreateBean;
import com.lanvevel.crmapp.bean.track.params.TrackCreateParams;

public class TrackCreateContract {
    public interface Model {
        void save(TrackCreateParams params, XxBaseHttpObserver<TrackCreateBean> observer);
    }

    public interface View extends MvpBaseView {
        void saveSuccess(TrackCreateBean bean);
    }

    public interface Presenter {
        void save(TrackCreateParams params);
    }

}
