/*
 * Builds the home screen's network requests: each method calls the AppApi service, composes the
 * RxHelper io_main and start_finish transformers, and subscribes the caller's observer, which is
 * passed to start_finish as well.
 */
package com.lanvevel.crmapp.ui.main.mvp.model;

import android.text.TextUtils;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.main.mvp.contract.HomeContract;

import java.util.HashMap;
import java.util.Map;

public class HomeModel implements HomeContract.Model {

    @Override
    public void getHomeData(String todayOrMonth, FonBaseObserver<HomeBean> fonBaseObserver) {
        Map<String, String> map = new HashMap<>();
        // An empty or null period is left out, so the request then goes out with an empty map
        // rather than a blank todayOrMonth entry.
        if (!TextUtils.isEmpty(todayOrMonth)) map.put("todayOrMonth", todayOrMonth);

        AppApi.api()
                .getHomeData(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(fonBaseObserver))
                .subscribe(fonBaseObserver);
    }

    @Override
    public void getTrackList(Map<String, String> paramMap, FonBaseObserver<TrackListBean> fonBaseObserver) {
        // The caller's parameter map reaches getClueList unchanged; nothing is added or checked
        // here.
        AppApi.api()
                .getClueList(paramMap)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(fonBaseObserver))
                .subscribe(fonBaseObserver);
    }
}
