/*
 * Sends a new track record built from TrackCreateParams through AppApi and reports the
 * TrackCreateBean reply to the caller's observer.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.TrackCreateBean;
import com.lanvevel.crmapp.bean.track.params.TrackCreateParams;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackCreateContract;

public class TrackCreateModel implements TrackCreateContract.Model {

    @Override
    public void save(TrackCreateParams params, XxBaseHttpObserver<TrackCreateBean> observer) {
        // The same observer goes to both start_finish and subscribe, so one object receives the
        // start and finish hooks and the result of each call.
        AppApi.api().trackSave(params).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
