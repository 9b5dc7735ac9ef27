/*
 * Sets the contract between the collect screen and its presenter. The presenter loads one page of
 * collected records, or deletes one record by material id. It reports each success back through
 * the matching view callback.
 */
package com.galnovex.cyximextendlib.ui.collect.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

public interface CollectContract {

    interface View extends IBaseDisplay {
        void showCollectListSuccess(CollectBean data);
        void showDeleteCollectSuccess(String data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadCollectList(int currentPage, int pageSize);

        public abstract void loadDeleteCollect(String materialId);
    }
}
