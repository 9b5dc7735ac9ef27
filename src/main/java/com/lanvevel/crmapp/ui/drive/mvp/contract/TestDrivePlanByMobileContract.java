/*
 * Contract for looking up a customer's test drive plans by mobile number: the Presenter takes the
 * number, the Model queries with it and reports through a FonBaseObserver, and the View receives
 * the plan list.
 */
package com.lanvevel.crmapp.ui.drive.mvp.contract;

import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.fon_mvp.IView;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;

import java.util.List;

public interface TestDrivePlanByMobileContract {

    interface Model {
        /**
         * 通过手机号，查询试驾计划（客户）信息列表
         *
         * @param model      请求参数
         * @param fonBaseObserver observer
         */
        void testDrivePlanByMobile(String model, FonBaseObserver<List<TestDrivePlanByMobileBean>> fonBaseObserver);
    }


    interface View extends IView<Presenter> {
        void testDrivePlanByMobile(List<TestDrivePlanByMobileBean> planList);
    }

    interface Presenter extends IPresenter {
        void testDrivePlanByMobile(String model);
    }
}
