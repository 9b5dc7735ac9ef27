/*
 * Declares the roles for the planned test drive list, which carries two independent requests:
 * loading the plan list and cancelling a test drive. Each model method takes a parameter map plus
 * an observer, each presenter method takes only the map, and each result reaches its own view
 * method.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;

import java.util.Map;

/**
 * @Title: TestDrivePlanFmContractFr
 * @Description: 试驾计划列表
 */
public interface TestDrivePlanFmContractFr {

    interface Model {
        /**
         * 获取试驾计划列表
         */
        void getTestDrivePlaning(Map<String, String> parameter,
                                 XxBaseHttpObserver<TestDrivePlaningListBean> observer);

        /**
         * 取消试驾
         */
        void cancelTestDrive(Map<String, String> parameter,
                             XxBaseHttpObserver<CancelTestDriveBean> observer);
    }

    /**
     * Here cancelTestDrive is the success callback for the cancel request, not a command; the
     * presenter calls it only when the response message is empty.
     */
    interface View extends MvpBaseView {

        /**
         * 设置试驾计划列表数据，
         */
        void setTestDrivePlaning(TestDrivePlaningListBean dateBean);

        /**
         * 取消试驾，
         */
        void cancelTestDrive(CancelTestDriveBean dateBean);

    }

    interface Presenter extends IPresenter {

        /**
         * 获取试驾计划列表
         */
        void getTestDrivePlaning(Map<String, String> parameter);

        /**
         * 取消试驾
         */
        void cancelTestDrive(Map<String, String> parameter);
    }

}
