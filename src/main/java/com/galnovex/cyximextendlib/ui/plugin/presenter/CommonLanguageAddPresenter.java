/*
 * Sends add and edit requests for a common phrase. Each method writes its arguments into a JSON
 * body with JsonUtil and posts it through the shared API service. On success it passes the string
 * reply to the attached view.
 */
package com.galnovex.cyximextendlib.ui.plugin.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageAddContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

/**
 * 添加常用语
 */
public class CommonLanguageAddPresenter extends CommonLanguageAddContract.Presenter {

    @Override
    public void postEditCommonLanguage(String userId, String content, String dealerId, String regularSentenceId) {
        // Edit sends all four values, and these key strings become the field names in the request
        // body.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        jsonUtil.putJson("dealerId", dealerId);
        jsonUtil.putJson("regularSentenceId", regularSentenceId);

        // NetworkTransformer receives mView, so a view must be attached before this call. Only
        // onSuccess is overridden here, so any other outcome is handled by RxCallback itself.
        RetrofitClient.getApiService().postUpdateCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                // data is annotated as nullable, so showEditCommonLanguageSuccess has to accept a
                // null reply.
                mView.showEditCommonLanguageSuccess(data);
            }
        });
    }

    @Override
    public void postAddCommonLanguage(String userId, String content) {
        // Unlike edit, this request sends no dealerId or regularSentenceId.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);

        RetrofitClient.getApiService().postAddCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                mView.showAddCommonLanguageSuccess(data);
            }
        });
    }
}
