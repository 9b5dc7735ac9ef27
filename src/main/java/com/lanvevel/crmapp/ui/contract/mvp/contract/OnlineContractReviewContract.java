/*
 * Declares the online-review MVP roles: an order number goes from presenter to model, and the raw
 * retrofit Response carrying an OnlineContractBean comes back to the view once the presenter
 * accepts it.
 */
package com.lanvevel.crmapp.ui.contract.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.contract.OnlineContractBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface OnlineContractReviewContract {
    interface Model {
        void appGetViewPage(String orderNo, DictionaryHttpObserver<Response<OnlineContractBean>> observer);
    }

    interface View extends IView<Presenter> {
        void appGetViewPage(Response<OnlineContractBean> bean);
    }

    interface Presenter extends IPresenter {
        void appGetViewPage(String orderNo);
    }
}
