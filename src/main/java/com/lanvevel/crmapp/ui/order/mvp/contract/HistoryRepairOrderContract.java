/*
 * Declares the history repair order query. The Presenter takes a string parameter map, and the
 * Model takes that map plus an XxBaseHttpObserver. The result is a single
 * HistoryRepairOrdersListBean rather than an ArrayList, and the View receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersListBean;

import java.util.Map;

public interface HistoryRepairOrderContract {
    interface View extends MvpBaseView {
        void queryHistoryRepairOrdersCRM(HistoryRepairOrdersListBean bean);
    }

    interface Presenter extends IPresenter {
        void queryHistoryRepairOrdersCRM(Map<String, String> map);
    }

    interface Model {
        void queryHistoryRepairOrdersCRM(Map<String, String> map, XxBaseHttpObserver<HistoryRepairOrdersListBean> observer);
    }
}
