/*
 * Requests profit details from AppApi at the given path with the given params and routes the
 * outcome to the caller's observer.
 */
package com.lanvevel.crmapp.ui.performance.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.ProfitListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.performance.mvp.contract.PerformanceListContract;

import java.util.Map;

/**
 * 收益明细
 */
public class PerformanceListModel implements PerformanceListContract.Model {


    @Override
    public void getProfitDetails(String pathUrl, Map<String, String> params, XxBaseHttpObserver<ProfitListBean> observer) {
        // pathUrl and params go to AppApi unchanged. start_finish is built with the observer that
        // also subscribes, so one object gets the start and finish callbacks as well as the
        // result.
        AppApi.api().getProfitDetails(pathUrl,params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
