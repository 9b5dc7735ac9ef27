/*
 * Declares the roles for turning a ClueRecord2PotenCus request into a TrackClue3PotenBean. The
 * model takes the request with a DictionaryHttpObserver, and the view receives the full Retrofit
 * Response.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.submarine.TrackClue3PotenBean;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import retrofit2.Response;

public interface SubmarineCreateContract {

    interface Model {
        /**
         * The observer here is the raw DictionaryHttpObserver type, so no generic check ties its
         * result to TrackClue3PotenBean.
         */
        void clueRecord2PotenCus(ClueRecord2PotenCus clueRecord2PotenCus, DictionaryHttpObserver httpObserver);
    }

    interface View extends IView<Presenter> {
        void clueRecord2PotenCusSuccess(Response<TrackClue3PotenBean> response);
    }

    interface Presenter extends IPresenter {
        void clueRecord2PotenCus(ClueRecord2PotenCus clueRecord2PotenCus);
    }
}
