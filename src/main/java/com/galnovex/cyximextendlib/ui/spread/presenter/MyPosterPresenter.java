/*
 * Lists the user's saved posters a page at a time and deletes one by id. Listing forwards the
 * MyPosterBean to the view. Deletion posts a JSON body and, on success, signals the view without
 * passing the response.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

public class MyPosterPresenter extends MyPosterContract.Presenter {

    @Override
    public void reqMyPoster(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the API unchanged, so paging bounds are left to the caller.
        RetrofitClient.getApiService().reqMyPoster(pageIndex, pageSize)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<MyPosterBean>() {
                    @Override
                    public void onSuccess(@Nullable MyPosterBean data) {
                        mView.onMyPosterResult(data);
                    }
                });
    }

    @Override
    public void reqDeletePoster(String posterId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The body is a JSON object with the single key postersId holding the given id, and the
        // returned string is not used.
        jsonUtil.putJson("postersId", posterId);
        RetrofitClient.getApiService().reqDeletePoster(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.onDeleteResult();
                    }
                });

    }
}
