/*
 * Defines the roles for loading the follow-up records of one customer and clue. The presenter
 * passes both ids to the model, which reports through a FonBaseObserver of ActionDetailBean lists,
 * and the view is bound to this Presenter type through IView and receives the list in
 * setFuRecordData.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.ArrayList;

public interface SubFmContractFr {
    interface View extends IView<Presenter> {
        // 获取跟进记录
        void setFuRecordData(ArrayList<ActionDetailBean> data);
    }

    public interface Model {
        // 获取跟进记录
        void getFuRecordData(String customerId, String clueId, FonBaseObserver<ArrayList<ActionDetailBean>> fonBaseObserver);
    }

    public interface Presenter extends IPresenter {
        // 获取跟进记录
        void getFuRecordData(String customerId, String clueId);
    }
}
