/*
 * Declares the view and presenter pair for showing the business card: the presenter's
 * loadBussinessCardInfo fetches broker details and hands them to the view's
 * showBussinessCardInfoSuccess.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * Description :生意卡片
 */

public interface BussinessCardContract {

    interface View extends IBaseDisplay {

        /**
         * 获取生意卡片信息成功
         */
        void showBussinessCardInfoSuccess(BrokerInfoBean data);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadBussinessCardInfo();

    }

}
