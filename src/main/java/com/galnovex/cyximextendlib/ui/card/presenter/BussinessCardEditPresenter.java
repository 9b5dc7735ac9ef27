/*
 * Implements the card-edit presenter with two network calls. Each call goes through
 * RetrofitClient's API service and is composed with a NetworkTransformer built from mView. Each is
 * subscribed with an RxCallback whose onSuccess forwards the returned string to the matching view
 * method. Neither method keeps state between calls.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;

import okhttp3.MultipartBody;

public class BussinessCardEditPresenter extends BussinessCardEditContract.Presenter {

    @Override
    public void postUpdateBussinessCardInfo(String wachat, String avatar) {
        // Builds the JSON body under the keys weChat and avatar; both values are passed through as
        // given, with no null or empty check here.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("weChat", wachat);
        jsonUtil.putJson("avatar", avatar);
        RetrofitClient.getApiService().doUpdateBussinessCardInfo(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showUpdateBussinessCardInfoSuccess(data);
                    }
                });
    }

    @Override
    public void uploadPic(File imageFile) {
        // Wraps the image as a multipart part under the form field name file, which is the part
        // the upload request sends.
        MultipartBody.Part file = UploadHelper.getInstance()
                .addPicParams("file", imageFile)
                .builderPic();
        RetrofitClient.getApiService()
                .uploadPic(file)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showUploadPicSuccess(data);
                    }
                });
    }

}
