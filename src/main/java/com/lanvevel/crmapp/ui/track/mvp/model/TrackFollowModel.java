/*
 * Wraps five AppApi calls used while following a clue: posting a follow record, loading action
 * details for a user and action type, loading channel records, reassigning the clue, and reloading
 * its detail. Each method builds the request, applies the same two RxHelper transformers and
 * subscribes the caller's observer. Results therefore reach the presenter only through that
 * observer's callbacks. The observer parameters are raw, so each presenter declares the result
 * type it expects.
 */
package com.lanvevel.crmapp.ui.track.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.bean.track.params.FollowClueRecord;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackFollowContract;

public class TrackFollowModel implements TrackFollowContract.Model {

    @Override
    public void followClueRecord(FollowClueRecord params, XxBaseHttpObserver observer) {
        AppApi.api().followClueRecord(params).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getActionedDetailById(String userId, String actionType, XxBaseHttpObserver observer) {
        // Both arguments are passed on in this order, user id first and then action type.
        AppApi.api().getActionedDetailById(userId,actionType).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void queryClueChannelRecord(String clueRecordId, XxBaseHttpObserver observer) {
        AppApi.api().queryClueChannelRecord(clueRecordId).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void assignClue2Other(AssignClueInfoDTO params, XxBaseHttpObserver observer) {
        AppApi.api().assignClue2Other(params)
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getClueDetailed(String clueRecordId, XxBaseHttpObserver observer) {
        // Each call subscribes at once, and nothing here cancels or merges repeated calls, so two
        // calls send two requests.
        AppApi.api().getClueDetailed(clueRecordId)
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
