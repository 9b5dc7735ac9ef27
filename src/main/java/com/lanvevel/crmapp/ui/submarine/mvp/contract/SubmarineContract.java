/*
 * Declares the roles for loading one SubmarineDetailedBean by a String id. The model receives the
 * id with an XxBaseHttpObserver typed to that bean. The view is handed the bean itself, not a raw
 * response.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;

public interface SubmarineContract {

    interface Model {
        void getSubmarineInfo(String id, XxBaseHttpObserver<SubmarineDetailedBean> httpObserver);
    }

    interface View extends IView<Presenter> {
        void setSubmarineInfo(SubmarineDetailedBean submarineDetailedBean);
    }

    interface Presenter extends IPresenter {
        void getSubmarineInfo(String id);
    }
}
