/*
 * Fetches one page of the activity list and hands the parsed ActivityListBean to the view. The
 * call builds the request through the shared API service, runs it through a NetworkTransformer
 * bound to mView, and forwards the success payload unchanged, so a null body reaches onDataResult
 * as null.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import androidx.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;

public class ActivityPresenter extends ActivityContract.Presenter {

    @Override
    public void reqActivityList(String forword, int pageNow, int pageSize, String showFlag) {
        RetrofitClient.getApiService().reqActivityList(forword, pageNow, pageSize, showFlag)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ActivityListBean>() {
                    @Override
                    public void onSuccess(@Nullable ActivityListBean data) {
                        mView.onDataResult(data);
                    }
                });
    }
}
