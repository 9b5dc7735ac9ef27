/*
 * Pairs a View with two result callbacks and a Presenter with two matching requests. Brands are
 * fetched with no arguments, and car series are fetched by a String code.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

import java.util.List;

public interface CarTypeContract {
    interface View extends IBaseDisplay {
        /**
         * Receives the list requested by reqBrandList.
         */
        void onBrandResult(List<BrandBean> brandBeanBeans);

        void onCarSeriesResult(List<CarSeriesBean> carSeriesBeans);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void reqBrandList();

        /**
         * Its result arrives in onCarSeriesResult as a list of CarSeriesBean.
         */
        public abstract void reqCarSeriesList(String code);

    }
}
