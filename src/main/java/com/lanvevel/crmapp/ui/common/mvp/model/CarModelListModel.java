/*
 * Requests car models from the app API and delivers them to the caller's observer, applying the
 * same RxHelper transformers as the other list models.
 */
package com.lanvevel.crmapp.ui.common.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.mvp.contract.CarModelListContractList;

import java.util.List;

public class CarModelListModel implements CarModelListContractList.Model {
    @Override
    public void getCarModelList(String seriesName, String queryGcaNioModel, FonBaseObserver<List<CarModelBean>> observer) {
        // Arguments pass through by position, so the contract's brandId arrives here as seriesName
        // and goes first to getCarModel.
        AppApi.api()
                .getCarModel(seriesName,queryGcaNioModel)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
