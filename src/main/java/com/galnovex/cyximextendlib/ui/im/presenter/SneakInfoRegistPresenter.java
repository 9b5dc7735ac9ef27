/*
 * Loads the province/city tree, expected purchase-time options and one saved lead registration,
 * and saves a registration, all through RetrofitClient's shared API service. Each request is
 * composed with a NetworkTransformer built from mView and then subscribed with an RxCallback. Only
 * onSuccess is overridden, and it hands the payload unchanged to the matching show method on
 * mView. A view must be attached before any of these calls, since mView is read when composing and
 * again when the result arrives.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.SneakInfoRegistContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 网销潜客登记
 */
public class SneakInfoRegistPresenter extends SneakInfoRegistContract.Presenter {

    @Override
    public void loadAllCityData() {
        RetrofitClient.getApiService().getAllCity()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<ProvinceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ProvinceBean> data) {
                        // data may be null, as the annotation allows, and is passed on to the view
                        // without a check.
                        mView.showAllCitySuccess(data);
                    }
                });
    }

    @Override
    public void loadBuyCarTime() {
        RetrofitClient.getApiService().getExpectBuyCarTime()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<ExpectBuyCarTimeBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ExpectBuyCarTimeBean> data) {
                        mView.showBuyCarTimeSuccess(data);
                    }
                });
    }

    @Override
    public void loadSneakRigistInfo(String id, String userId) {
        // id and userId go to the request exactly as given, with no empty or null check here.
        RetrofitClient.getApiService().getSneakRegisterInfo(id, userId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<SneakRegisterBean>() {
                    @Override
                    public void onSuccess(@Nullable SneakRegisterBean data) {
                        mView.showSneakRigistInfoSuccess(data);
                    }
                });
    }

    @Override
    public void postSaveSneakRegistInfo(String msg) {
        // createRequestBody from the Presenter base wraps msg into the request body; the String
        // returned on success is forwarded as is.
        RetrofitClient.getApiService().postSaveSneakRegisterInfo(createRequestBody(msg))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showSaveSneakRegistInfoSuccess(data);
                    }
                });
    }
}
