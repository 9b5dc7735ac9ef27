/*
 * Performs the subsidy detail network calls through AppApi. Every method follows the same chain.
 * It builds the API call, applies RxHelper's io_main and start_finish transformers (start_finish
 * is given the same observer), then subscribes that observer, which receives the result or the
 * error. getFileUpload first packs the signature file into a multipart form part.
 */
package com.lanvevel.crmapp.ui.country.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.bean.country.params.UpdateCountrySubsidyParams;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyDetailContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class CountrySubsidyDetailModel implements CountrySubsidyDetailContract.Model {

    @Override
    public void getCountrySubsidyInfo(String orderSubsidyId, XxBaseHttpObserver<CountrySubsidyInfoBean> observer) {
        AppApi.api().getCountrySubsidyInfo(orderSubsidyId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void updateCountrySubsidy(UpdateCountrySubsidyParams params, XxBaseHttpObserver observer) {
        AppApi.api().updateCountrySubsidy(params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getFileUpload(File signature, DictionaryHttpObserver<Response<FileUploadBean>> observer) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), signature);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", signature.getName(), requestFile);
        AppApi.api().getFileUpload(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
