/*
 * Implements SubmarineReviewListContract.Model with a single list query: the body map is handed to
 * queryReviewInfo, and the reply arrives as a ReviewInfoListBean.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewListContract;

import java.util.Map;

public class SubmarineReviewListModel implements SubmarineReviewListContract.Model {

    @Override
    public void getSubmarineList(Map<String, String> body, XxBaseHttpObserver<ReviewInfoListBean> observer) {
        AppApi.api().queryReviewInfo(body)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

}
