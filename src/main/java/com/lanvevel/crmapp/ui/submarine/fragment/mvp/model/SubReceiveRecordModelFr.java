/*
 * Loads the receive records for one potential id through AppApi and sends the resulting list to
 * the observer the presenter supplies.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubReceiveRecordContractFr;

import java.util.ArrayList;

public class SubReceiveRecordModelFr implements SubReceiveRecordContractFr.Model {


    @Override
    public void queryReceiveRecord(String potentialId, FonBaseObserver<ArrayList<ReceiveRecordBean>> observer) {
        // The id is forwarded as given, and the pipeline keeps the order io_main, then
        // start_finish, then subscribe.
        AppApi.api().queryReceiveRecord(potentialId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
