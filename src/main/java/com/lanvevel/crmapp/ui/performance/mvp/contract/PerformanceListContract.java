/*
 * Defines the profit detail flow. The caller chooses the request path along with the params, both
 * pass from Presenter to Model unchanged, and the loaded ProfitListBean comes back to the View
 * through getProfitDetails.
 */
package com.lanvevel.crmapp.ui.performance.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.ProfitListBean;

import java.util.Map;

public interface PerformanceListContract {

    interface View extends MvpBaseView{
        void getProfitDetails(ProfitListBean profitListBean);
    }

    interface Presenter extends IPresenter {
     void getProfitDetails(String pathUrl , Map<String, String> params);
    }

    interface Model {
        void getProfitDetails(String pathUrl , Map<String, String> params, XxBaseHttpObserver<ProfitListBean> observer);
    }
}
