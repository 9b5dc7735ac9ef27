/*
 * Implements SubmarineReceiveRecordListContract.Model with one request: the map of query values
 * goes to queryMyRecordList, and the result reaches the observer as a RecordListBean.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.submarine.RecordListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveRecordListContract;

import java.util.Map;

public class SubmarineReceiveRecordlListModel implements SubmarineReceiveRecordListContract.Model {
    @Override
    public void queryMyRecordList(Map<String, String> parameter, XxBaseHttpObserver<RecordListBean> observer) {
        AppApi.api().queryMyRecordList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
