/*
 * Implements the small-program presenter with two separate requests that share no state. One
 * request builds a parameter map from stored preferences and fixed type values to fetch a QR code
 * URL. The other fetches broker info. Each result goes to its own view callback, and only the QR
 * request adds its own failure handling, a short toast.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class BussinessSmallProgramPresenter extends BussinessSmallProgramContract.Presenter {

    @Override
    public void loadQrcodeUrlByType() {
        // The request is keyed by brokerId and appId, read from preferences under user_token and
        // app_source, plus the fixed businessType card and qrcodeType xcx.
        HashMap<String, String> params = new HashMap<>();
        params.put("brokerId", SPUtils.get("user_token"));
        params.put("appId", SPUtils.get("app_source"));
        params.put("businessType", "card");
        params.put("qrcodeType", "xcx");
        RetrofitClient.getApiService().getQrcodeUrlByType(params)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showQrcodeUrlByTypeSuccess(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs RxCallback's default error handling first, then shows the toast
                        // using the presenter's context.
                        super.onError(t);
                        ToastUtils.showToastShort(BussinessSmallProgramPresenter.this.getContext(),
                                StringUtils.getString(R.string.toast_get_small_code_fail));
                    }
                });
    }

    @Override
    public void loadBussinessCardInfo() {
        // Same broker info request as BussinessCardPresenter; errors get only RxCallback's default
        // handling.
        RetrofitClient.getApiService().getBrokerInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BrokerInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable BrokerInfoBean data) {
                        mView.showBussinessCardInfoSuccess(data);
                    }
                });
    }

}
