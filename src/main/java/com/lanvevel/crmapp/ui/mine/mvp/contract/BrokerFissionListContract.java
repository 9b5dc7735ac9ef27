/*
 * Defines the roles for loading the broker fission list, which takes no arguments: the presenter
 * calls the model, the model hands the Retrofit response to a DictionaryHttpObserver, and the view
 * gets the whole response wrapper.
 */
package com.lanvevel.crmapp.ui.mine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface BrokerFissionListContract {

    interface Model {
        void brokerFissionList(DictionaryHttpObserver<Response<ResponseJson<BrokerFissionListBean>>> responseBody);
    }

    interface View extends IView<Presenter> {
        void brokerFissionList(Response<ResponseJson<BrokerFissionListBean>> bean);
    }

    interface Presenter extends IPresenter {
        void brokerFissionList();
    }

}
