/*
 * Declares a list load and a reassignment. The list load takes a query map and yields a
 * SubmarineListBean. The reassignment takes a ReassignPotenCusRecordParamter, and its observer is
 * typed to a Retrofit Response wrapping ResponseJson<Object>.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.util.Map;

import retrofit2.Response;

public interface SubmarineDistributionContractList {

    interface Model {
        void getSubmarineList(Map<String, String> map, XxBaseHttpObserver<SubmarineListBean> httpObserver);
        void reassignPotenCusRecord(ReassignPotenCusRecordParamter reassignPotenCusRecordParamter, DictionaryHttpObserver<Response<ResponseJson<Object>>> httpObserver);
    }

    /**
     * Extends MvpBaseView rather than IView<Presenter>, so this view is not typed to this
     * contract's Presenter.
     */
    interface View extends MvpBaseView{
        void setSubmarineList(SubmarineListBean submarineListBean);
        /**
         * Takes a plain Object, so any fields the view reads from the reassignment result need a
         * cast.
         */
        void reassignPotenCusRecord(Object obj);
    }

    interface Presenter extends IPresenter{
        void getSubmarineList(Map<String, String> map);
        void reassignPotenCusRecord(ReassignPotenCusRecordParamter reassignPotenCusRecordParamter);
    }
}
