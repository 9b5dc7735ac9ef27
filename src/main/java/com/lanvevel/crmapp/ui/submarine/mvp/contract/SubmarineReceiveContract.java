/*
 * Declares adding one receive record from a ReceiveRecordParamter. The model observer is typed to
 * a Retrofit Response wrapping ResponseJson<Object>.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordParamter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface SubmarineReceiveContract {
    interface Model {
        void addReceiveRecord(ReceiveRecordParamter receiveRecordParamter, DictionaryHttpObserver<Response<ResponseJson<Object>>> httpObserver);
    }

    interface View extends IView<Presenter> {
        /**
         * The result reaches the view as a plain Object, so reading any fields from it needs a
         * cast.
         */
        void addReceiveRecord(Object obj);
    }

    interface Presenter extends IPresenter {
        void addReceiveRecord(ReceiveRecordParamter receiveRecordParamter);
    }
}
