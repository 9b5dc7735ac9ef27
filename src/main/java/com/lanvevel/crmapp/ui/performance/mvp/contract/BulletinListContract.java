/*
 * Ties the bulletin list screen together. The Presenter, an IPresenter, takes query params and
 * passes them to the Model, whose observer delivers a BulletinListBean to the View's
 * queryBulletinList.
 */
package com.lanvevel.crmapp.ui.performance.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;

import java.util.Map;

public interface BulletinListContract {

    interface View extends MvpBaseView {
        void queryBulletinList(BulletinListBean bulletinListBean);
    }

    interface Presenter extends IPresenter {
        void queryBulletinList(Map<String, String> params);
    }

    interface Model {
        void queryBulletinList(Map<String, String> params, XxBaseHttpObserver<BulletinListBean> observer);
    }

}
