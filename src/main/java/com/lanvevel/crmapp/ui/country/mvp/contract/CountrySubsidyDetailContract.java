/*
 * Declares the three sides of the subsidy detail screen. Presenter takes requests to load a
 * subsidy by id, save changes and upload a signature file. Model runs each request and reports to
 * the observer it is given, and View receives each result.
 */
package com.lanvevel.crmapp.ui.country.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.bean.country.params.UpdateCountrySubsidyParams;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.io.File;

import retrofit2.Response;

public class CountrySubsidyDetailContract {
    public interface View extends MvpBaseView {
        void getCountrySubsidyInfo(CountrySubsidyInfoBean data);

        void updateCountrySubsidy(Object data);

        /**
         * Unlike the other callbacks, the upload result arrives still wrapped in the retrofit
         * Response.
         */
        void setFileUpload(Response<FileUploadBean> data);
    }

    public interface Presenter {
        void getCountrySubsidyInfo(String orderSubsidyId);
        void updateCountrySubsidy(UpdateCountrySubsidyParams params);

        void getFileUpload(File signature);
    }

    public interface Model {
        void getCountrySubsidyInfo(String orderSubsidyId, XxBaseHttpObserver<CountrySubsidyInfoBean> observer);
        /**
         * The observer is raw-typed, matching View.updateCountrySubsidy taking a plain Object.
         */
        void updateCountrySubsidy(UpdateCountrySubsidyParams params, XxBaseHttpObserver observer);
        void getFileUpload(File signature, DictionaryHttpObserver<Response<FileUploadBean>> observer);
    }
}
