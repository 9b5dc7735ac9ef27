/*
 * Backs the clue list screen with two calls: a filtered list fetch driven by a string map, and
 * reassigning clues to another person through assignClue2Other.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackListContract;

import java.util.Map;

public class TrackListModel implements TrackListContract.Model {

    @Override
    public void getList(Map<String, String> parameter, XxBaseHttpObserver<TrackListBean> observer) {
        // This is the same getClueList call as in TrackDistributionModel, and the map carries
        // every query key, so the caller decides paging and filters.
        AppApi.api().getClueList(parameter).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void assignClue2Other(AssignClueInfoDTO params, XxBaseHttpObserver observer) {
        // The observer is left raw here, so the presenter that subscribes chooses the result type.
        AppApi.api().assignClue2Other(params).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
