/*
 * Defines the three roles of the broker-list screen: the model fetches brokers for an organization
 * id, the presenter drives that request, and the view receives the resulting list.
 */
package com.lanvevel.crmapp.ui.common.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.List;

public interface BrokerModelListContractList {

    interface Model {
        void getBrokerList(String orgId, FonBaseObserver<List<BrokerBean>> observer);
    }

    interface View extends IView<Presenter> {
        void getBrokerList(List<BrokerBean> brokerBean);
    }

    interface Presenter extends IPresenter {
        void getBrokerList(String orgId);
    }
}
