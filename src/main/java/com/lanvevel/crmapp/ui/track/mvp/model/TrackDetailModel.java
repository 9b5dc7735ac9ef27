/*
 * Loads one track's detail by id and hands the TrackDetailBean to the given observer.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackDetailContract;

public class TrackDetailModel implements TrackDetailContract.Model {

    @Override
    public void getDetail(String id, XxBaseHttpObserver<TrackDetailBean> observer) {
        // The id goes straight to getClueDetailed, the same endpoint TrackFollowModel uses to
        // reload a clue's detail.
        AppApi.api().getClueDetailed(id).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
