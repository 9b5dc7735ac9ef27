/*
 * Declares two list queries that share one shape. Each takes a String-to-String map of query
 * fields and yields a SubmarineListBean. The presenter methods omit the observer that the matching
 * model methods take, and each query has its own view callback.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;

import java.util.Map;

public interface SubmarineContractList {

    interface Model {
        void getSubmarineList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> httpObserver);
        void queryPotenCusList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> httpObserver);
    }

    /**
     * This View extends MvpBaseView instead of IView<Presenter>, so its type is not bound to this
     * contract's Presenter.
     */
    interface View extends MvpBaseView {
        void setSubmarineList(SubmarineListBean submarineListBean);
        /**
         * Bears the same name as the presenter and model query but serves as the result callback
         * for it.
         */
        void queryPotenCusList(SubmarineListBean submarineListBean);
    }

    interface Presenter extends IPresenter {
        void getSubmarineList(Map<String, String> map);
        void queryPotenCusList(Map<String, String> map);
    }
}
