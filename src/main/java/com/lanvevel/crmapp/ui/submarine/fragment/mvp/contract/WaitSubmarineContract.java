/*
 * Defines the roles WaitSubmarineListFragment uses to page its follow-up list. Both presenter and
 * model methods take the same string parameter map and produce a SubmarineFuListBean. The fragment
 * calls the "new" variant for entry types 4 to 7 and the other one otherwise.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;

import java.util.Map;

public interface WaitSubmarineContract {

    interface Model {
        // 功能一：获取待跟进
        void getSubmarineFuList(Map<String, String> parameterMap, XxBaseHttpObserver<SubmarineFuListBean> observer);

        // 4 5 6 7
        void getNewSubmarineFuList(Map<String, String> parameterMap, XxBaseHttpObserver<SubmarineFuListBean> observer);

    }

    /**
     * Has a single callback for both requests, so the view cannot tell from its argument which
     * endpoint answered.
     */
    interface View extends MvpBaseView {
        // 功能一：获取待跟进
        void getSubmarineFuList(SubmarineFuListBean submarineFuListBean);

    }

    interface Presenter extends IPresenter {

        // 功能一：获取待跟进
        void getSubmarineFuList(Map<String, String> parameter);

        // 4 5 6 7
        void getNewSubmarineFuList(Map<String, String> parameter);

    }

}
