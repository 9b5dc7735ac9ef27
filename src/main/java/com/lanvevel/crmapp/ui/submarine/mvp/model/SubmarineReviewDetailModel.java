/*
 * Implements SubmarineReviewDetailContract.Model with two requests that share no state. One loads
 * the review record built from a ReviewPotenCusRecordParameter, and the other loads the detailed
 * customer record for a scan id. Each request reports only through its own observer.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewDetailContract;

public class SubmarineReviewDetailModel implements SubmarineReviewDetailContract.Model {

    @Override
    public void getReviewPotenCusRecord(ReviewPotenCusRecordParameter parameter, XxBaseHttpObserver<ReviewPotenCusRecordBean> observer) {
        AppApi.api().getReviewPotenCusRecord(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void getSubmarineInfo(String cusScanId, XxBaseHttpObserver<SubmarineDetailedBean> observer) {
        AppApi.api().getSubmarineInfo(cusScanId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
