/*
 * Declares loading a broker list by a String id and reassigning a record with a
 * ReassignPotenCusRecordParamter. The broker list is typed as List<BrokerBean>, while the
 * reassignment result reaches the view as a plain Object.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.util.List;

import retrofit2.Response;

public interface SubmarineTransferContract {
    interface Model {
        void getBrokerList(String managerId, XxBaseHttpObserver<List<BrokerBean>> httpObserver);
        /**
         * Same signature as reassignPotenCusRecord in SubmarineDistributionContractList, with the
         * observer typed to a Retrofit Response wrapping ResponseJson<Object>.
         */
        void reassignPotenCusRecord(ReassignPotenCusRecordParamter reassignPotenCusRecordParamter, DictionaryHttpObserver<Response<ResponseJson<Object>>> httpObserver);
    }

    interface  View extends IView<Presenter> {
        void getBrokerListSuccess(List<BrokerBean> brokerBeans);
        void reassignPotenCusRecord(Object object);
    }

    interface Presenter extends IPresenter {
        /**
         * The model counterpart names its argument managerId, and both take a single String.
         */
        void getBrokerList(String brokerId);
        void reassignPotenCusRecord(ReassignPotenCusRecordParamter reassignPotenCusRecordParamter);
    }
}
