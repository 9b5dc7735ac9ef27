/*
 * Backs the distribution screen with three AppApi calls: the clue list from a query map, the
 * broker list for an organisation id, and a transfer sent through assignClue2Other. Each call
 * applies the same two RxHelper transformers and subscribes the caller's observer.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackDistributionContract;

import java.util.List;
import java.util.Map;

public class TrackDistributionModel implements TrackDistributionContract.Model {

    @Override
    public void getList(Map<String, String> parameter, XxBaseHttpObserver<TrackListBean> observer) {
        // The parameter map is passed unchanged to getClueList, and this model adds no keys of its
        // own, so the caller sets paging and filters.
        AppApi.api().getClueList(parameter).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getBrokerList(String orgId, XxBaseHttpObserver<List<BrokerBean>> observer) {
        AppApi.api().getBrokerList(orgId).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void transfer(AssignClueInfoDTO params, XxBaseHttpObserver<Object> observer) {
        // The transfer reuses assignClue2Other, the call that TrackListModel and TrackFollowModel
        // also expose.
        AppApi.api().assignClue2Other(params).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
