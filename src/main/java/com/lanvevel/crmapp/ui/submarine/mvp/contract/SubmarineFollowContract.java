/*
 * Declares three independent calls: follow history by id, submission of a follow record from a
 * FollowPotenCusRecordParameter, and a next action date looked up by level. Each success has its
 * own view callback, and addExceptionInfo carries a failure message as a String.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.FollowHistoryBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.NextActionDateByLevelBean;

public class SubmarineFollowContract {
    public interface Model {
        void getFollowHistory(String id, XxBaseHttpObserver<FollowHistoryBean> httpObserver);
        /**
         * The observer is the raw XxBaseHttpObserver type, so the compiler does not check its
         * result against the FollowPotenCusRecordBean passed to the view.
         */
        void getFollowPotenCusRecord(FollowPotenCusRecordParameter followPotenCusRecordParameter, XxBaseHttpObserver httpObserver);
        /**
         * The level goes in as a plain String, so the contract does not restrict which values are
         * accepted.
         */
        void getNextActionDateByLevel(String level, XxBaseHttpObserver<NextActionDateByLevelBean> httpObserver);
    }

    public interface View extends MvpBaseView {
        void getFollowHistorySuccess(FollowHistoryBean followHistoryBean);
        void addExceptionInfo(String message);
        /**
         * The parameter is named message but is typed FollowPotenCusRecordBean, so it is a bean,
         * not text.
         */
        void getFollowPotenCusRecordSuccess(FollowPotenCusRecordBean message);
        void getNextActionDateByLevelSuccess(NextActionDateByLevelBean message);
    }

    /**
     * This Presenter does not extend IPresenter.
     */
    public interface Presenter {
        void getFollowHistory(String id);
        void getFollowPotenCusRecord(FollowPotenCusRecordParameter followPotenCusRecordParameter);
        void getNextActionDateByLevel(String level);
    }
}
