/*
 * Submits the completed community clue information through updateCommunityClueRecord and passes
 * the TrackInfoPerfectBean reply to the given observer.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackInfoPerfectBean;
import com.lanvevel.crmapp.bean.track.params.CommunityClueRecordParams;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackInfoPerfectContract;

public class TrackInfoPerfectModel implements TrackInfoPerfectContract.Model {

    @Override
    public void updateCommunityClueRecord(CommunityClueRecordParams params, XxBaseHttpObserver<TrackInfoPerfectBean> observer) {
        // The request is sent as soon as subscribe runs, so calling this twice sends two updates.
        AppApi.api().updateCommunityClueRecord(params).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
