/*
 * Declares the option lookup by string id. The Model delivers an OptionListBean through a
 * FonBaseObserver, and the View, an IView bound to this Presenter, receives that bean.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.order.OptionListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

public interface OptionByIdContract {
    interface Presenter extends IPresenter {
        void getOptionById(String id);
    }

    interface View extends IView<Presenter> {
        void getOptionById(OptionListBean bean);
    }

    interface Model {
        void getOptionById(String id, FonBaseObserver<OptionListBean> observer);
    }
}
