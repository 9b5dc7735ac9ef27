/*
 * Declares the review record lookup by string id. The Model delivers an ArrayList of
 * OrderReviewRecordBean through a FonBaseObserver, and the View, an IView bound to this Presenter,
 * receives the whole list in one call.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.ArrayList;

public interface OrderAuditRecordContract {
    interface Presenter extends IPresenter {
        void getReviewRecordById(String id);
    }

    interface View extends IView<Presenter> {
        void getReviewRecordById(ArrayList<OrderReviewRecordBean> bean);
    }

    interface Model {
        void getReviewRecordById(String id, FonBaseObserver<ArrayList<OrderReviewRecordBean>> observer);
    }
}
