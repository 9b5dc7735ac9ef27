/*
 * Fetches the collect list and deletes collected items through the shared API service. Each
 * successful result goes straight to the attached view. Both requests pass through a
 * NetworkTransformer built with the view. Only onSuccess is overridden, so failures are handled by
 * RxCallback and that transformer.
 */
package com.galnovex.cyximextendlib.ui.collect.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;

import io.reactivex.annotations.Nullable;

public class CollectPresenter extends CollectContract.Presenter{
    @Override
    public void loadCollectList(int currentPage, int pageSize) {
        // The page number and page size are passed through unchanged, and the third query argument
        // is always 0.
        RetrofitClient.
                getApiService().getCollectList(currentPage,pageSize,0)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<CollectBean>(){
                    @Override
                    public void onSuccess(@Nullable CollectBean data) {
                        // The parsed bean is handed over as received. The annotation allows it to
                        // be null, so the view callback must cope with null.
                        mView.showCollectListSuccess(data);
                    }
                });
    }

    @Override
    public void loadDeleteCollect(String materialId) {
        // The material id goes to the delete call as given, with no empty check here.
        RetrofitClient.
                getApiService().doDeleteCollect(materialId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>(){
                    @Override
                    public void onSuccess(@Nullable String data) {
                        // The server's string reply is forwarded as is, and it may be null.
                        mView.showDeleteCollectSuccess(data);
                    }
                });
    }
}
