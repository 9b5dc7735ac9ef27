/*
 * Declares the model, view and presenter roles for the completed test drive list: the presenter
 * forwards a parameter map to the model, and the single TestDriveCompleteListBean the observer
 * receives is handed to the view.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteListBean;

import java.util.Map;

/**
 * @Title: TestDriveCompleteFmContractFr
 * @Description: 试驾已完成列表
 */
public interface TestDriveCompleteFmContractFr {

    interface Model {

        /**
         * 获取试驾信息列表
         */
        void getTestDrivePerformed(Map<String, String> parameter, XxBaseHttpObserver<TestDriveCompleteListBean> observer);

    }

    /**
     * The view gets the bean as the request returned it, since the presenter does no filtering.
     */
    interface View extends MvpBaseView {

        /**
         * 设置获取试驾信息列表数据，
         */
        void setTestDrivePerformed(TestDriveCompleteListBean dateBean);


    }

    interface Presenter extends IPresenter {

        /**
         * 获取试驾信息列表
         */
        void getTestDrivePerformed(Map<String, String> parameter);

    }



}
