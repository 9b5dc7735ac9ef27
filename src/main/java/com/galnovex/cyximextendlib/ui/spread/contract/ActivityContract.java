/*
 * Pairs a View that receives an ActivityListBean page with a Presenter that requests it. Paging is
 * by pageSize and currentPage, and type is passed as a String.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;

public interface ActivityContract {
    interface View extends IBaseDisplay {
        void onDataResult(ActivityListBean data);
    }


    /**
     * Implementations deliver the result of reqActivityList to View.onDataResult.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void reqActivityList(String appId, int pageSize, int currentPage, String type);

    }
}
