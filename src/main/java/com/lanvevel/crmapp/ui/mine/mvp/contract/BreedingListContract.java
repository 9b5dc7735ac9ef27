/*
 * Defines the roles for loading a breeding list by a type string: the presenter asks the model,
 * the model delivers the raw Retrofit response to an observer, and the view receives that
 * response.
 */
package com.lanvevel.crmapp.ui.mine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface BreedingListContract {

    interface Model {
        void brokerBreedingList(String type, DictionaryHttpObserver<Response<ResponseJson<BreedingListBean>>> responseBody);
    }

    interface View extends IView<Presenter> {
        /**
         * The type of the request is passed back, so the view can tell which request this response
         * answers.
         */
        void brokerBreedingList(Response<ResponseJson<BreedingListBean>> bean, String type);
    }

    interface Presenter extends IPresenter {
        void brokerBreedingList(String type);
    }

}
