/*
 * Declares loading the detailed record by id and fetching a review record from a
 * ReviewPotenCusRecordParameter. Each call has a typed XxBaseHttpObserver in the model and its own
 * view setter.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;

public interface SubmarineReviewDetailContract {
    interface Model {
        /**
         * Same signature as getSubmarineInfo in SubmarineContract, so one model implementation
         * could serve both contracts.
         */
        void getSubmarineInfo(String id, XxBaseHttpObserver<SubmarineDetailedBean> httpObserver);
        void getReviewPotenCusRecord(ReviewPotenCusRecordParameter reviewPotenCusRecordParameter, XxBaseHttpObserver<ReviewPotenCusRecordBean> httpObserver);
    }

    interface View extends IView<Presenter> {
        void setSubmarineInfo(SubmarineDetailedBean submarineDetailedBean);
        void setReviewPotenCusRecord(ReviewPotenCusRecordBean reviewPotenCusRecordBean);
    }

    interface Presenter extends IPresenter {
        void getSubmarineInfo(String id);
        void getReviewPotenCusRecord(ReviewPotenCusRecordParameter reviewPotenCusRecordParameter);
    }
}
