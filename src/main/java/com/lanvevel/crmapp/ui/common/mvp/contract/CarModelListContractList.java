/*
 * Defines the roles for loading car models: the presenter takes a brand id and a second query
 * string, asks the model with an observer, and the view receives the resulting list.
 */
package com.lanvevel.crmapp.ui.common.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.List;

public interface CarModelListContractList {

    interface Model {
        void getCarModelList(String brandId, String queryGacNioModel, FonBaseObserver<List<CarModelBean>> observer);
    }

    interface View extends IView<Presenter> {
        void getCarModelList(List<CarModelBean> carModelBeans);
    }

    interface Presenter extends IPresenter {
        void getCarModelList(String brandId, String queryGacNioModel);
    }
}
