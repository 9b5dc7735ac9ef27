/*
 * Declares the view and presenter for the registration form. The presenter loads the city list
 * grouped as provinces, the expected purchase time options, and saved info by id and user id, then
 * saves the form.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;

import java.util.List;

public interface SneakInfoRegistContract {

    interface View extends IBaseDisplay {

        void showAllCitySuccess(List<ProvinceBean> data);

        void showBuyCarTimeSuccess(List<ExpectBuyCarTimeBean> data);

        void showSneakRigistInfoSuccess(SneakRegisterBean data);

        void showSaveSneakRegistInfoSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadAllCityData();

        public abstract void loadBuyCarTime();

        public abstract void loadSneakRigistInfo(String id, String userId);

        /**
         * The whole form is posted as one string, and the outcome comes back as a string through
         * showSaveSneakRegistInfoSuccess.
         */
        public abstract void postSaveSneakRegistInfo(String msg);
    }

}
