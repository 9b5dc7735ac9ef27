/*
 * Loads data for the build-card detail screen: the clue source list, and one build-card record by
 * id. Each is fetched through the shared API service and handed to the view's matching show method
 * on success. Both requests go through a NetworkTransformer bound to mView, so they rely on the
 * view attached to this presenter.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class BuildeCardDetailPresenter extends BuildeCardDetailContract.Presenter{
    @Override
    public void loadClueSource() {
        // Both numeric arguments are fixed for every call. The resulting list goes to the view
        // unchanged and may be null, as the annotation allows.
        RetrofitClient.getApiService().getClueSource(70261003,2)
                .compose(new NetworkTransformer<List<ClueSourceBean>>(mView))
                .subscribe(new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> data) {
                        mView.showClueSourceSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs the base callback's error handling first; a centered
                        // toast then tells the user the clue source could not be loaded.
                        super.onError(t);
                        ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_get_clue_source_fail));
                    }
                });
    }

    @Override
    public void loadBuildCardInfo(String createCardInfoId) {
        // Unlike loadClueSource, this request adds no error handling of its own, so a failure gets
        // only RxCallback's default behaviour.
        RetrofitClient.getApiService().getBuildCardById(createCardInfoId)
                .compose(new NetworkTransformer<BuildCardBean>(mView))
                .subscribe(new RxCallback<BuildCardBean>() {
                    @Override
                    public void onSuccess(@Nullable BuildCardBean data) {
                        mView.showBuildCardInfoSuccess(data);
                    }
                });
    }
}
