/*
 * Pairs a marketing report View with a Presenter that has four request methods but only two View
 * callbacks. Each request takes paging values and an int type.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

public interface MarketingReportContract {
    interface View extends IBaseDisplay {
        /**
         * Receives aggregate counts as a ReportBean.
         */
        void onReportResult(ReportBean reportBean);

        /**
         * Receives a ShareChannelBean.ShareBean, the nested type, not the outer bean.
         */
        void onChannelCount(ShareChannelBean.ShareBean shareBean);

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void reqChannelCount(boolean isSelfUser, int pageSize, int currentPage, int type);

        public abstract void reqSelfCount(String appId, int pageSize, int currentPage, int type);

        /**
         * isAll is a flag handed to the implementation; the shown contract does not fix which
         * callback receives the result.
         */
        public abstract void regRoleData(boolean isAll, int pageSize, int currentPage, int type);

        public abstract void reqRoleRSpread(String appId, int pageSize, int currentPage, int type);
    }
}
