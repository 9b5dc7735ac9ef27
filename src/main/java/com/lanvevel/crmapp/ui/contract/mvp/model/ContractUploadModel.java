/*
 * Sends the two upload-screen requests through AppApi, a multipart file upload and a contract
 * save. Each is composed with the RxHelper transforms and subscribed with the presenter's
 * observer.
 */
package com.lanvevel.crmapp.ui.contract.mvp.model;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.contract.ContractParamter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractUploadContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ContractUploadModel implements ContractUploadContract.Model {
    @Override
    public void getFileUpload(File file, DictionaryHttpObserver<Response<FileUploadBean>> observer) {
        // The body is typed image/jpg whatever the file's real content, and it is wrapped as a
        // form part named "file" that carries the file's own name. For example, scan.png is sent
        // with filename scan.png under that same type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        AppApi.api().getFileUpload(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void saveContracts(ContractParamter body, DictionaryHttpObserver<Response<ResponseJson<Object>>> observer) {
        AppApi.api().saveContracts(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
