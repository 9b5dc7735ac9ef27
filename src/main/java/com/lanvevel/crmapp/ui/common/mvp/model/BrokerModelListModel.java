/*
 * Requests the broker list for an organization id from the app API and routes the response into
 * the caller's observer.
 */
package com.lanvevel.crmapp.ui.common.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.mvp.contract.BrokerModelListContractList;

import java.util.List;

public class BrokerModelListModel implements BrokerModelListContractList.Model {
    @Override
    public void getBrokerList(String orgId, FonBaseObserver<List<BrokerBean>> observer) {
        // The same observer is given to start_finish and to subscribe, and nothing is requested
        // until subscribe runs.
        AppApi.api()
                .getBrokerList(orgId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
