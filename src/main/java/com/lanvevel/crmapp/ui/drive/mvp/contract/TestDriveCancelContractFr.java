/*
 * Contract for cancelling a test drive: the Presenter takes a map of string request fields, the
 * Model sends that map with an observer, and the View receives the resulting cancel bean.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;

import java.util.Map;

public interface TestDriveCancelContractFr {
    interface Model {
        /**
         * 试乘试驾取消接口
         */
        void cancelTestDrive(Map<String, String> map, XxBaseHttpObserver<CancelTestDriveBean> observer);
    }

    interface View extends MvpBaseView {
        void cancelTestDrive(CancelTestDriveBean cancelTestDriveBean);
    }

    interface Presenter extends IPresenter {
        void cancelTestDrive(Map<String, String> map);

    }
}
