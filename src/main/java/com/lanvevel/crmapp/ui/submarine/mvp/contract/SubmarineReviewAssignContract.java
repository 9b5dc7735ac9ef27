/*
 * Declares two calls for review assignment. One loads BrokerBean entries for a String id. The
 * other submits a ReviewAssignParameter and gets back a ReviewAssignBean. The model takes typed
 * XxBaseHttpObserver instances, and each result has its own view callback.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignParameter;

import java.util.List;

public interface SubmarineReviewAssignContract {
    interface Model {
        /**
         * The result is a List of BrokerBean from the legalize bean package, the same type
         * SubmarineTransferContract uses for its broker list.
         */
        void getBrokerList(String id, XxBaseHttpObserver<List<BrokerBean>> httpObserver);
        void getReviewAssignRecord(ReviewAssignParameter reviewAssignParameter, XxBaseHttpObserver<ReviewAssignBean> httpObserver);
    }

    interface View extends IView<Presenter> {
        void getBrokerListSuccess(List<BrokerBean> brokerBeans);
        void setReviewAssignRecord(ReviewAssignBean reviewAssignBean);
    }

    interface Presenter extends IPresenter {
        void getBrokerList(String id);
        void getReviewAssignRecord(ReviewAssignParameter reviewAssignParameter);
    }
}
