/*
 * Pairs a View with a Presenter for a paged poster list and for deleting posters by a String of
 * template image ids.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

public interface MyPosterContract {
    interface View extends IBaseDisplay {
        void onMyPosterResult(MyPosterBean data);

        /**
         * Takes no arguments, so the view learns only that the delete finished, not what was
         * removed.
         */
        void onDeleteResult();

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void reqMyPoster(int pageSize, int currentPage);

        /**
         * All ids travel in one String; its format is set by the implementation.
         */
        public abstract void reqDeletePoster(String templateImageIds);
    }
}
