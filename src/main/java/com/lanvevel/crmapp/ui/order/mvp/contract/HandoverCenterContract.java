/*
 * Declares the handover center query as three matched interfaces. The Presenter takes a string map
 * of request parameters, the Model takes the same map plus an XxBaseHttpObserver typed to a
 * HandoverCenterBean list, and the View receives that list.
 */
package com.lanvevel.crmapp.ui.order.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;

import java.util.ArrayList;
import java.util.Map;

public interface HandoverCenterContract {
    interface Presenter extends IPresenter {
        void queryHandoverCenter(Map<String, String> map);
    }

    interface View extends MvpBaseView {
        void queryHandoverCenter(ArrayList<HandoverCenterBean> bean);
    }

    interface Model {
        void queryHandoverCenter(Map<String, String> map, XxBaseHttpObserver<ArrayList<HandoverCenterBean>> observer);
    }
}
