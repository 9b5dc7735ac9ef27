/*
 * Implements the card presenter by requesting the broker's info from the API service and passing
 * the result straight to the view; the annotation allows that result to be null.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;

import io.reactivex.annotations.Nullable;

public class BussinessCardPresenter extends BussinessCardContract.Presenter {

    @Override
    public void loadBussinessCardInfo() {
        // Only onSuccess is overridden, so failures fall to RxCallback's default handling and the
        // view gets no success call.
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
