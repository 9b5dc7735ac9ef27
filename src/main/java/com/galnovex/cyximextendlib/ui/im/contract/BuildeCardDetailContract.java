/*
 * Declares the view and presenter for the custom card detail screen: the presenter loads clue
 * sources and a card by uuid, and the view receives the clue source list and the card bean.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;

import java.util.List;

/**
 * 功能	    自定义卡片详情
 */
public interface BuildeCardDetailContract {

    interface View extends IBaseDisplay {
        void showClueSourceSuccess(List<ClueSourceBean> data);
        void showBuildCardInfoSuccess(BuildCardBean byId);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadClueSource();
        public abstract void loadBuildCardInfo(String uuid);
    }
}
