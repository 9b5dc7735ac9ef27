/*
 * Loads and deletes common phrases over the network. Each method writes its arguments into a JSON
 * body and sends it through the shared API service, with NetworkTransformer bound to the view. The
 * success result then goes to the matching view callback.
 */
package com.galnovex.cyximextendlib.ui.plugin.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 常用语
 */
public class CommonLanguagePresenter extends CommonLanguageContract.Presenter {
    @Override
    public void loadCommonLanguageList(String userId, String content) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);

        // The list request carries userId and content in the JSON body rather than as separate
        // call arguments.
        RetrofitClient.getApiService().getCommonLanguageList(
                createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<CommonMsgBean.SystemSentece>>() {
                    @Override
                    public void onSuccess(@Nullable List<CommonMsgBean.SystemSentece> data) {
                        // The list is annotated as nullable, so showCommonLanguageListSuccess has
                        // to handle a null value as well as an empty list.
                        mView.showCommonLanguageListSuccess(data);
                    }
                });
    }

    @Override
    public void postDeleteCommonLanguage(String commonId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The argument is sent under the key regularSentenceId, which is the key the edit request
        // uses for the same phrase id.
        jsonUtil.putJson("regularSentenceId", commonId);
        RetrofitClient.getApiService().postDeleteCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                mView.showDeleteCommonLanguageSuccess(data);
            }
        });
    }
}
