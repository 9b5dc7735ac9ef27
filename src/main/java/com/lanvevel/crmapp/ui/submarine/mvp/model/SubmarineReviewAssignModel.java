/*
 * Implements SubmarineReviewAssignContract.Model with two unrelated requests: one fetches a
 * review-assignment record from a ReviewAssignParameter, and the other fetches the broker list for
 * a team id. Neither depends on the other or on stored state, so they can be issued in either
 * order or together.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignParameter;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewAssignContract;

import java.util.List;

public class SubmarineReviewAssignModel implements SubmarineReviewAssignContract.Model {

    @Override
    public void getReviewAssignRecord(ReviewAssignParameter parameter, XxBaseHttpObserver<ReviewAssignBean> observer) {
        AppApi.api().getReviewAssignRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getBrokerList(String teamId, XxBaseHttpObserver<List<BrokerBean>> observer) {
        AppApi.api().getBrokerList(teamId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
