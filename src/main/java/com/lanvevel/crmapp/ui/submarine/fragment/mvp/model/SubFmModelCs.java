/*
 * Fetches the channel records of one clue record through AppApi and passes the result straight to
 * the caller's observer, with no parsing or state of its own.
 */
package com.lanvevel.crmapp.ui.submarine.fragment.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.SubFmContractCs;

public class SubFmModelCs implements SubFmContractCs.Model {
    @Override
    public void queryClueChannelRecord(String clueRecordId, XxBaseHttpObserver<ClueChannelRecordBeanList> observer) {
        // The same observer is given to RxHelper.start_finish and then subscribed, so both
        // transformers are applied before any of its callbacks run.
        AppApi.api().queryClueChannelRecord(clueRecordId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
