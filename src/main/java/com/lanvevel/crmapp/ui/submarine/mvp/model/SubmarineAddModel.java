/*
 * Implements SubmarineAddContract.Model by sending an UpdatePotenParameter to the
 * updatePotenCusRecord2 call of AppApi. The method returns nothing, so the caller learns the
 * outcome only through the DictionaryHttpObserver, which is passed to RxHelper.start_finish and
 * then subscribed.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineAddContract;

public class SubmarineAddModel implements SubmarineAddContract.Model {

    @Override
    public void updatePotenCusRecord(UpdatePotenParameter parameter, DictionaryHttpObserver observer) {
        // SubmarineEditModel uses the updatePotenCusRecord call for the same parameter type, while
        // this uses updatePotenCusRecord2. The observer is raw, so the reply type is not checked
        // at compile time.
        AppApi.api().updatePotenCusRecord2(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
