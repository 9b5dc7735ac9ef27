/*
 * Loads car brands and, for a chosen brand, its series, passing each result to the matching view
 * callback. Both requests follow the same path: an API call, a NetworkTransformer tied to mView,
 * then an RxCallback whose success handler forwards the data. The two handlers treat empty results
 * differently.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class CarTypePresenter extends CarTypeContract.Presenter {

    @Override
    public void reqBrandList() {
        RetrofitClient.getApiService().reqCarBrandList()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<BrandBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<BrandBean> data) {
                        // A null or empty brand list stops here, so onBrandResult is never called
                        // with nothing to show.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        mView.onBrandResult(data);
                    }
                });
    }

    @Override
    public void reqCarSeriesList(String brandId) {
        RetrofitClient.getApiService().reqCarTypeData(brandId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<CarSeriesBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<CarSeriesBean> data) {
                        // Unlike brands, series data is forwarded as it is, so the view must
                        // handle null or an empty list.
                        mView.onCarSeriesResult(data);
                    }
                });
    }
}
