/*
 * Sends the bulletin list request through AppApi and routes its outcome to the observer the caller
 * supplies.
 */
package com.lanvevel.crmapp.ui.performance.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinListContract;

import java.util.Map;

/**
 * 公告
 */
public class BulletinListModel implements BulletinListContract.Model {

    @Override
    public void queryBulletinList(Map<String, String> params, XxBaseHttpObserver<BulletinListBean> observer) {
        // The request passes through the io_main and then the start_finish transformers before
        // subscribe. The same observer is given to start_finish and subscribe, so the presenter's
        // callbacks all land on one object.
        AppApi.api().queryBulletinList(params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
