/*
 * Supplies the correlation screen with two requests: a paged search for potential users, and a
 * call that links a potential user to a business record. Each request goes through the shared API
 * service, and the server's reply is passed to the view's matching show method.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

public class CorrelateionPresenter extends CorrelateionContract.Presenter {

    @Override
    public void loadPotentialUserRelate(String mobilePhone, String openId, int businessType, String businessID) {
        JsonUtil jsonUtil = new JsonUtil();
        // headUrl is always an empty string. openId is sent under the key potentialUserId, and
        // businessType and businessID pass through unchanged.
        jsonUtil.putJson("headUrl", "");
        jsonUtil.putJson("mobilePhone", mobilePhone);
        jsonUtil.putJson("potentialUserId", openId);
        jsonUtil.putJson("businessType", businessType);
        jsonUtil.putJson("businessID", businessID);
        RetrofitClient.getApiService().getPotentialUserRelate(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showPotentialUserRelateSuccess(data);
                    }
                });
    }

    @Override
    public void loadPotentialUser(String forWord, int queryType, int isManage, int current, int size) {
        // All five arguments go to the service as given, with no defaults or range checks. Paging
        // through results is therefore up to the caller, by passing different current and size
        // values.
        RetrofitClient.getApiService().getPotentialUser(forWord, queryType, isManage, current, size)
                .compose(new NetworkTransformer<PotentialUserBean>(mView))
                .subscribe(new RxCallback<PotentialUserBean>() {
                    @Override
                    public void onSuccess(@Nullable PotentialUserBean data) {
                        mView.showPotentialUserSuccess(data);
                    }
                });
    }
}
