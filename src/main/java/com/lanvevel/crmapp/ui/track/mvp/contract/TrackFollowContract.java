/*
 * Defines the follow-up screen's contract: loading a clue's detail and channel records, recording
 * a follow-up, assigning the clue to someone else, and loading action details for one clue action.
 * Each Presenter method has a same-named Model method taking an observer and a View method
 * receiving the result.
 */
package com.lanvevel.crmapp.ui.track.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.bean.track.TrackFollowClueBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.bean.track.params.FollowClueRecord;

import java.util.ArrayList;

public class TrackFollowContract {
    public interface Model {
        /**
         * Model observers here are raw XxBaseHttpObserver types, so the result types are fixed
         * only by the View callbacks, for example TrackDetailBean for getClueDetailed.
         */
        void getClueDetailed(String clueId, XxBaseHttpObserver observer);

        void followClueRecord(FollowClueRecord followClueRecord, XxBaseHttpObserver observer);

        void queryClueChannelRecord(String clueId, XxBaseHttpObserver observer);

        void assignClue2Other(AssignClueInfoDTO dto, XxBaseHttpObserver observer);

        void getActionedDetailById(String clueId, String clueActionId, XxBaseHttpObserver observer);
    }

    public interface View extends MvpBaseView {
        /**
         * Result callback for the Model's getClueDetailed, despite sharing the Presenter method's
         * name.
         */
        void getClueDetailed(TrackDetailBean bean);

        void followClueRecordSuccess(TrackFollowClueBean bean);

        void queryClueChannelRecordSuccess(ClueChannelRecordBeanList bean);

        void assignClue2OtherSuccess(Object o);

        void getActionedDetailByIdSuccess(ArrayList<ActionDetailBean> bean);
    }

    public interface Presenter {
        void getClueDetailed(String clueId);

        void followClueRecord(FollowClueRecord followClueRecord);

        void queryClueChannelRecord(String clueId);

        void assignClue2Other(AssignClueInfoDTO dto);

        void getActionedDetailById(String clueId, String clueActionId);
    }

}
