/*
 * Declares the roles for updating a PotenCus record. The presenter takes only the
 * UpdatePotenParameter, and the model also takes a DictionaryHttpObserver. The view gets the whole
 * Retrofit Response around a PotenCusRecordBean, not just the bean.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface SubmarineAddContract {
    interface Model {
        void updatePotenCusRecord(UpdatePotenParameter updatePotenParameter, DictionaryHttpObserver httpObserver);
    }

    interface View extends IView<Presenter> {
        /**
         * Because the argument is a Response rather than a bare bean, the view itself unwraps the
         * body and can read the HTTP status.
         */
        void updatePotenCusRecordSuccess(Response<PotenCusRecordBean> response);
    }

    interface Presenter extends IPresenter {
        void updatePotenCusRecord(UpdatePotenParameter updatePotenParameter);
    }
}
