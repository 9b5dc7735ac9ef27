/*
 * Sends the bulletin detail request through AppApi and routes its outcome to the observer the
 * caller supplies.
 */
package com.lanvevel.crmapp.ui.performance.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinDetailBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinDetailContract;

import java.util.Map;

/**
 * 公告
 */
public class BulletinDetailModel implements BulletinDetailContract.Model {


    @Override
    public void queryBulletinDetail(Map<String, String> params, XxBaseHttpObserver<BulletinDetailBean> observer) {
        // start_finish is built with the same observer that finally subscribes, so one object
        // receives the start, finish, success and failure callbacks that the presenter implements.
        AppApi.api().queryBulletinDetail(params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
