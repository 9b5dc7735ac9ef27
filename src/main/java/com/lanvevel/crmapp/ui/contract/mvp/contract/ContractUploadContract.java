/*
 * Declares the upload MVP roles: the model uploads one file and saves a ContractParamter, the
 * presenter mirrors those calls, and the view gets the results.
 */
package com.lanvevel.crmapp.ui.contract.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.contract.ContractParamter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.io.File;

import retrofit2.Response;

public interface ContractUploadContract {
    interface Model {
        /**
         * Observers receive the raw retrofit Response, so the presenter checks HTTP status and
         * error bodies rather than the model.
         */
        void getFileUpload(File file, DictionaryHttpObserver<Response<FileUploadBean>> observer);
        void saveContracts(ContractParamter body, DictionaryHttpObserver<Response<ResponseJson<Object>>> observer);
    }

    interface View extends IView<Presenter> {
        void setFileUpload(Response<FileUploadBean> bean);
        void saveContracts(Object bean);
    }

    interface Presenter extends IPresenter {
        void getFileUpload(File file);
        void saveContracts(ContractParamter body);
    }
}
