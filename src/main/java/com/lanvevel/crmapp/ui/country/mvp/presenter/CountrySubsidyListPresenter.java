/*
 * Loads the country subsidy list for a map of query parameters and hands it to the view. The model
 * runs the request, and the observer shows the loading layout at the start and hides it at the
 * finish. It passes the list bean to the view on success and shows the error text as a toast on
 * failure, skipping each step when getView() returns null.
 */
package com.lanvevel.crmapp.ui.country.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyListBean;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyListContract;
import com.lanvevel.crmapp.ui.country.mvp.model.CountrySubsidyListModel;

import java.util.Map;

public class CountrySubsidyListPresenter extends MvpBasePresenter<CountrySubsidyListModel, CountrySubsidyListContract.View> implements CountrySubsidyListContract.Presenter {
    @Override
    protected CountrySubsidyListModel createModel() {
        return new CountrySubsidyListModel();
    }

    @Override
    public void getCountrySubsidyList(Map<String, String> parameter) {
        // The parameter map goes to the model as given, so the caller decides which keys it holds.
        getModel().getCountrySubsidyList(parameter, new XxBaseHttpObserver<CountrySubsidyListBean>() {
            @Override
            public void onStart() {
                if (getView() != null)
                    getView().showLoadingLayout();
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, CountrySubsidyListBean data) {
                if (getView() != null)
                    getView().getCountrySubsidyList(data);
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }
}
