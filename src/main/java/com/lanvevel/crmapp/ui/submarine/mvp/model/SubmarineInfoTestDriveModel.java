/*
 * Implements SubmarineInfoTestDriveContract.Model by fetching the list of test-drive entries for
 * one car id and handing it to a FonBaseObserver. It is the only model in this package that uses
 * that observer type instead of XxBaseHttpObserver or DictionaryHttpObserver.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineInfoTestDriveContract;

import java.util.ArrayList;

public class SubmarineInfoTestDriveModel implements SubmarineInfoTestDriveContract.Model {
    @Override
    public void getSubmarineInfoTestDrive(String carId, FonBaseObserver<ArrayList<SubmarineInfoTestDriveBean>> observer) {
        AppApi.api().getSubmarineInfoTestDrive(carId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
