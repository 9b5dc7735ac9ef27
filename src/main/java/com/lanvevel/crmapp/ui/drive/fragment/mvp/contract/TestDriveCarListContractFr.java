/*
 * Defines the three roles of the test drive car list screen: the presenter takes a request
 * parameter map, hands it to the model with a callback observer it builds, and pushes the returned
 * list of car beans to the view.
 */
package com.lanvevel.crmapp.ui.drive.fragment.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;

import java.util.List;
import java.util.Map;

/**
 * @Title: TestDriveCarListContractFr
 * @Description: 试驾车辆列表
 */
public interface TestDriveCarListContractFr {
    interface Model {

        /**
         * 获取试驾车辆列表
         */
        void getTestDriveCarInfo(Map<String, String> parameter, XxBaseHttpObserver<List<TestDriveCarInfoBean>> observer);
    }

    interface View extends MvpBaseView {

        /**
         * 设置试驾车辆列表数据
         */
        void setTestDriveCarInfo(List<TestDriveCarInfoBean> data);
    }

    /**
     * Callers pass only the map here; the observer is created inside the presenter.
     */
    interface Presenter extends IPresenter {

        /**
         * 获取试驾车辆列表
         */
        void getTestDriveCarInfo(Map<String, String> parameter);

    }

}
