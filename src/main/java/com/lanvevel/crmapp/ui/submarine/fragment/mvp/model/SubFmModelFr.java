/*
 * Requests the action details recorded for one item and one action type from AppApi, then delivers
 * the list to a FonBaseObserver that the presenter supplies.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractFr;

import java.util.ArrayList;

public class SubFmModelFr implements SubFmContractFr.Model {


    @Override
    public void getFuRecordData(String submarine_id, String actionType, FonBaseObserver<ArrayList<ActionDetailBean>> observer) {
        // Both ids are passed through unchanged and in this order, so any check on empty or null
        // values is left to the API and the observer.
        AppApi.api().getActionedDetailById(submarine_id,actionType)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
