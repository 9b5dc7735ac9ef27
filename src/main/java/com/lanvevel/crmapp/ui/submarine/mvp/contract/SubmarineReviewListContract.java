/*
 * Declares a single list load. The presenter and model take a String-to-String query map, and the
 * view receives a ReviewInfoListBean.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoListBean;

import java.util.Map;

public interface SubmarineReviewListContract {

    interface Presenter extends IPresenter {
        void getSubmarineList(Map<String, String> map);
    }

    interface Model {
        /**
         * Shares its name with the other list contracts, but the result here is a
         * ReviewInfoListBean rather than a SubmarineListBean.
         */
        void getSubmarineList(Map<String, String> map, XxBaseHttpObserver<ReviewInfoListBean> httpObserver);
    }

    interface View extends IView<Presenter> {
        void setSubmarineList(ReviewInfoListBean reviewInfoListBean);
    }
}
