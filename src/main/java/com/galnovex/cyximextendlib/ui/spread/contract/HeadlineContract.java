/*
 * Pairs a headline-list View with a Presenter. List loading reports through View.onDataResult,
 * while the two collect methods return Observables straight to the caller.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;

import io.reactivex.Observable;

public interface HeadlineContract {
    interface View extends IBaseDisplay {
        void onDataResult(HeadlineListBean data);
    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         * cacheAndRemote is a flag passed to the implementation; the result arrives in
         * onDataResult, not as a return value.
         */
        public abstract void getHeadlinesList(String appId, int pageSize, int currentPage, boolean cacheAndRemote);

        /**
         * Returns an Observable rather than calling the View, so the caller must subscribe to it
         * and handle its result.
         */
        public abstract Observable<Object> getDeleteCollect(String appId);

        public abstract Observable<String> getAddCollect(String headlineid);

    }
}
