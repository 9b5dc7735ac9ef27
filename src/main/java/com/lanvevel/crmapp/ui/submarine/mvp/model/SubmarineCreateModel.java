/*
 * Implements SubmarineCreateContract.Model by passing a ClueRecord2PotenCus body to AppApi's
 * clueRecord3PotenCus call. The reply is delivered to a raw DictionaryHttpObserver, and nothing is
 * returned or stored.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineCreateContract;

public class SubmarineCreateModel implements SubmarineCreateContract.Model {

    @Override
    public void clueRecord2PotenCus(ClueRecord2PotenCus clueRecord2PotenCus, DictionaryHttpObserver observer) {
        // The endpoint is clueRecord3PotenCus, although the method and the parameter type both
        // carry the 2 name.
        AppApi.api().clueRecord3PotenCus(clueRecord2PotenCus)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
