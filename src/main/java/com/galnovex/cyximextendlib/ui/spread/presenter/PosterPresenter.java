/*
 * Requests the poster list and passes it straight to the view. The success handler does no
 * filtering or null check, so onPosterResult may receive null or an empty list. Request handling
 * is shared with the other presenters through a NetworkTransformer bound to mView.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PosterPresenter extends PosterContract.Presenter {


    @Override
    public void reqPosterList() {
        RetrofitClient.getApiService().reqPosterList()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<PosterBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<PosterBean> data) {
                        mView.onPosterResult(data);
                    }
                });
    }
}
