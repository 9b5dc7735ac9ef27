/*
 * Ties the subsidy list fragment to its presenter and model. The fragment passes a query map, the
 * model fetches that page, and the result returns through View.getCountrySubsidyList.
 */
package com.lanvevel.crmapp.ui.country.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyListBean;

import java.util.Map;

public interface CountrySubsidyListContract {
    interface View extends MvpBaseView {
        void getCountrySubsidyList(CountrySubsidyListBean data);
    }

    interface Presenter extends IPresenter {
        /**
         * The fragment's map holds limit, pageNum and, for the two known entry types,
         * subsidyStatus.
         */
        void getCountrySubsidyList(Map<String, String> parameter);
    }

    interface Model {
        void getCountrySubsidyList(Map<String, String> parameter, XxBaseHttpObserver<CountrySubsidyListBean> observer);
    }
}
