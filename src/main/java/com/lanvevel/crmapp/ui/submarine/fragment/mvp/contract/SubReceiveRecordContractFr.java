/*
 * Defines the roles for loading a customer's receive records by customer id. The presenter
 * forwards the id to the model, whose FonBaseObserver yields an ArrayList of ReceiveRecordBean.
 * The view, tied to this Presenter through IView, receives that list in queryReceiveRecord.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.ArrayList;

public interface SubReceiveRecordContractFr {
    interface View extends IView<Presenter> {
        void queryReceiveRecord(ArrayList<ReceiveRecordBean> receiveRecordBeans);
    }

    public interface Model {
        /**
         * 接收记录接口
         */
        void queryReceiveRecord(String customerId, FonBaseObserver<ArrayList<ReceiveRecordBean>> fonBaseObserver);
    }

    public interface Presenter extends IPresenter {
        /**
         * 接收记录接口
         */
        void queryReceiveRecord(String customerId);
    }
}
