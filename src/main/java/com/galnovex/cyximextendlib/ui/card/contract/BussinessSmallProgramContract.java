/*
 * Declares the view and presenter pair for the card's small-program screen, which needs two loads:
 * loadQrcodeUrlByType delivers a QR code URL to showQrcodeUrlByTypeSuccess, and
 * loadBussinessCardInfo delivers broker details to showBussinessCardInfoSuccess.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * Description :生意卡片
 */

public interface BussinessSmallProgramContract {

    interface View extends IBaseDisplay {

        /**
         * 成功获取生意卡片小程序二维码
         */
        void showQrcodeUrlByTypeSuccess(String url);

        /**
         * 获取生意卡片信息
         */
        void showBussinessCardInfoSuccess(BrokerInfoBean data);

    }

    abstract class Presenter extends BasePresenter<BussinessSmallProgramContract.View> {

        public abstract void loadQrcodeUrlByType();

        public abstract void loadBussinessCardInfo();
    }

}
