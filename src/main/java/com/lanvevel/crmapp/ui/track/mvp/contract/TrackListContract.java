/*
 * Contract implemented by WaitTrackListFragment for listing tracks and assigning a clue to another
 * person. Its nested interfaces are implicitly public, and unlike the other contracts its
 * Presenter extends IPresenter.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;

import java.util.Map;

public interface TrackListContract {
    interface Model {
        void getList(Map<String, String> parameter, XxBaseHttpObserver<TrackListBean> observer);

        /**
         * The observer is a raw type, so the assign result reaches View.assignClue2OtherSuccess
         * only as Object.
         */
        void assignClue2Other(AssignClueInfoDTO infoDTO, XxBaseHttpObserver mObserverResponse);
    }

    interface View extends MvpBaseView {
        void getListSuccess(TrackListBean bean);
        void assignClue2OtherSuccess(Object bean);
    }

    interface Presenter extends IPresenter {
        void getList(Map<String, String> parameter);

        void assignClue2Other(AssignClueInfoDTO infoDTO);
    }

}
