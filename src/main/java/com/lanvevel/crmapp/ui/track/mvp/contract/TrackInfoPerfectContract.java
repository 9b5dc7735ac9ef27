/*
 * Defines saving improved community clue information: Presenter.updateCommunityClueRecord passes
 * CommunityClueRecordParams to the Model, and the View receives a TrackInfoPerfectBean through its
 * method of the same name.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackInfoPerfectBean;
import com.lanvevel.crmapp.bean.track.params.CommunityClueRecordParams;

public class TrackInfoPerfectContract {
    public interface Model {
        void updateCommunityClueRecord(CommunityClueRecordParams communityClueRecordParams, XxBaseHttpObserver<TrackInfoPerfectBean> observer);
    }

    public interface View extends MvpBaseView {
        void updateCommunityClueRecord(TrackInfoPerfectBean bean);
    }

    public interface Presenter {
        void updateCommunityClueRecord(CommunityClueRecordParams communityClueRecordParams);
    }
}
