/*
 * Fetches and updates one country subsidy record and uploads a file for it, handing each request
 * to the model with an observer that drives the view. Each request shows the loading layout in
 * onStart and hides it in onFinish. It passes a success result to the matching view method and
 * shows failures as a toast. Every callback checks getView() for null first, so a reply that comes
 * when no view is attached is dropped. The upload alone gets the raw HTTP response and reads the
 * error details itself.
 */
package com.lanvevel.crmapp.ui.country.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.bean.country.params.UpdateCountrySubsidyParams;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyDetailContract;
import com.lanvevel.crmapp.ui.country.mvp.model.CountrySubsidyDetailModel;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Response;

public class CountrySubsidyDetailPresenter extends MvpBasePresenter<CountrySubsidyDetailModel, CountrySubsidyDetailContract.View> implements CountrySubsidyDetailContract.Presenter {
    @Override
    protected CountrySubsidyDetailModel createModel() {
        return new CountrySubsidyDetailModel();
    }

    @Override
    public void getCountrySubsidyInfo(String subsidyId) {
        // On success the loaded bean goes to the view unchanged; on failure only the error text is
        // shown, and the view keeps whatever it displayed before.
        getModel().getCountrySubsidyInfo(subsidyId, new XxBaseHttpObserver<CountrySubsidyInfoBean>() {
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
            public void onSucceed(String msg, CountrySubsidyInfoBean bean) {
                if (getView() != null)
                    getView().getCountrySubsidyInfo(bean);
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }

    /**
     * 更新补贴
     */
    @Override
    public void updateCountrySubsidy(UpdateCountrySubsidyParams params) {
        // The reply is typed Object, so the view gets the body without conversion; the params
        // object goes to the model as given.
        getModel().updateCountrySubsidy(params, new XxBaseHttpObserver<Object>() {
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
            public void onSucceed(String msg, Object bean) {
                if (getView() != null)
                    getView().updateCountrySubsidy(bean);
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }

    /**
     * 文件上传
     */
    @Override
    public void getFileUpload(File file) {
        // Unlike the other two requests, this observer receives the whole retrofit Response, so an
        // HTTP error status arrives in onSucceed and must be sorted out here, not in onFailed.
        getModel().getFileUpload(file, new DictionaryHttpObserver<Response<FileUploadBean>>() {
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
            public void onSucceed(Response<FileUploadBean> bean) {
                if (getView() != null) {
                    // isSuccessful holds for codes 200 to 299; only then does the view get the
                    // response, and it gets the full Response, not just its body.
                    if (bean.isSuccessful())
                        getView().setFileUpload(bean);
                    else {
                        try {
                            // The error body can be read only once; a body without an "errorMsg"
                            // field, or one that is not JSON, throws and is printed, and the HTTP
                            // status is shown.
                            String str = bean.errorBody().string();
                            JSONObject jsonObjects = new JSONObject(str);
                            // For an error body {"errorMsg":"bad file"} the toast shows "bad
                            // file".
                            String errorMesg = jsonObjects.getString("errorMsg");
                            getView().showToast(errorMesg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // For example, a 500 reply with reason "Internal Server Error" shows
                            // "500 Internal Server Error".
                            getView().showToast(bean.code() + " " + bean.message());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null)
                    getView().showToast(errMsg);
            }
        });
    }
}
