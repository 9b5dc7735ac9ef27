/*
 * Sends a test drive cancellation by passing the caller's string map to AppApi unchanged. It
 * subscribes the given observer after applying the io_main and start_finish transformers in that
 * order.
 */
package com.lanvevel.crmapp.ui.drive.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCancelContractFr;

import java.util.Map;

public class TestDriveCancelModelFr implements TestDriveCancelContractFr.Model{

    @Override
    public void cancelTestDrive(Map<String, String> map,XxBaseHttpObserver<CancelTestDriveBean> observer) {
        AppApi.api().cancelTestDrive(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
