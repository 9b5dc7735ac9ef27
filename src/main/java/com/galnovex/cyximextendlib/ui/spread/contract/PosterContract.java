/*
 * Pairs a View that receives a list of PosterBean templates with a Presenter whose single request
 * takes no arguments.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;

import java.util.List;

public interface PosterContract {
    interface View extends IBaseDisplay {
        void onPosterResult(List<PosterBean> bean);

    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         * Has no paging parameters; the whole list arrives in one onPosterResult call.
         */
        public abstract void reqPosterList();

    }
}
