/*
 * Pages through headline items and adds or removes collection entries for them. The list request
 * notifies the view itself. The two collect methods return the composed Observable instead, so the
 * caller must subscribe both to send the request and to read its result.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import androidx.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;

import io.reactivex.Observable;

public class HeadlinePresenter extends HeadlineContract.Presenter {

    @Override
    public void getHeadlinesList(String forword, int pageNow, int pageSize, boolean isLoading) {
        RetrofitClient.getApiService().reqHeadlinesList(forword, pageNow, pageSize)
                .compose(new NetworkTransformer<>(mView, isLoading))
                .subscribe(new RxCallback<HeadlineListBean>() {
                    @Override
                    public void onSuccess(@Nullable HeadlineListBean data) {
                        mView.onDataResult(data);
                    }
                });
    }

    @Override
    public Observable<String> getAddCollect(String materielId) {
        return RetrofitClient.getApiService().getAddCollect(materielId, materielId)
                .compose(new NetworkTransformer<>(mView));
    }

    @Override
    public Observable<Object> getDeleteCollect(String materielId) {
        return RetrofitClient.getApiService().getDeleteCollect(materielId)
                .compose(new NetworkTransformer<>(mView));
    }
}
