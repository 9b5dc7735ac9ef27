/*
 * Declares the handover type query as three matched interfaces. The Presenter takes a string
 * parameter map, the Model takes that map plus an XxBaseHttpObserver for a HandoverTypeBean list,
 * and the View method takes that same list.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;

import java.util.ArrayList;
import java.util.Map;

public interface HandoverTypeContract {
    interface Presenter extends IPresenter {
        void queryHandoverType(Map<String, String> map);
    }

    interface View extends MvpBaseView {
        void queryHandoverType(ArrayList<HandoverTypeBean> bean);
    }

    interface Model {
        void queryHandoverType(Map<String, String> map, XxBaseHttpObserver<ArrayList<HandoverTypeBean>> observer);
    }
}
