/*
 * Implements SubmarineFollowContract.Model with three separate server calls: the next action date
 * for a level, the follow history for a customer business id, and the submission of a follow
 * record. Each method builds a fresh chain from AppApi.api(), applies RxHelper.io_main and then
 * RxHelper.start_finish with the same observer, and subscribes it. The class holds no state
 * between calls.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.FollowHistoryBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.NextActionDateByLevelBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineFollowContract;

public class SubmarineFollowModel implements SubmarineFollowContract.Model {
    @Override
    public void getNextActionDateByLevel(String level, XxBaseHttpObserver<NextActionDateByLevelBean> observer) {
        AppApi.api().getNextActionDateByLevel(level)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getFollowHistory(String cusBusinessId, XxBaseHttpObserver<FollowHistoryBean> observer) {
        AppApi.api().getFollowHistoryById(cusBusinessId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getFollowPotenCusRecord(FollowPotenCusRecordParameter parameter, XxBaseHttpObserver observer) {
        AppApi.api().getFollowPotenCusRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
