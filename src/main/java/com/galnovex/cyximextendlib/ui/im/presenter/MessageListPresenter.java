/*
 * Backs the message list screen with two requests: loading the chat plugin list, and ending a chat
 * with a given user. Each result goes straight to the view's show method.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.MessageListContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MessageListPresenter extends MessageListContract.Presenter {

    @Override
    public void loadPluginInfo() {
        RetrofitClient.getApiService().getChatPluginInfo()
                .compose(new NetworkTransformer<List<ChatPluginBean>>(mView))
                .subscribe(new RxCallback<List<ChatPluginBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ChatPluginBean> data) {
                        // The list goes to the view unchanged and may be null.
                        mView.showPluginInfoSuccess(data);
                    }
                });
    }

    @Override
    public void loadDestroyChat(String targetId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The target's id is sent under the key userId in a JSON body built by JsonUtil and
        // wrapped by the inherited createRequestBody.
        jsonUtil.putJson("userId", targetId);
        RetrofitClient.getApiService().postDestroyChat(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showDestroyChatSuccess(data);
                    }
                });
    }
}
