/*
 * Searches message logs by keyword and passes the MsgLogBean reply to the view.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.MoreMsgLogContract;

import io.reactivex.annotations.Nullable;

public class MoreMsgPresenter extends MoreMsgLogContract.Presenter {
    /**
     * The token and source are read once, when the presenter is created, so a value changed later
     * through SPUtils is not seen by this instance.
     */
    String userToken = SPUtils.get("user_token");
    String appSource = SPUtils.get("app_source");

    @Override
    public void loadMsgLog(String searchWord) {
        RetrofitClient.getApiService().getMsglog(userToken, appSource, searchWord)
                .compose(new NetworkTransformer<MsgLogBean>(mView))
                .subscribe(new RxCallback<MsgLogBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgLogBean data) {
                        mView.showMsgLogSuccess(data);
                    }
                });
    }
}
