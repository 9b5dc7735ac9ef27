/*
 * Declares the three roles of the financial list screen, for both of its requests. The view
 * receives results, the presenter takes request parameters from the view, and the model sends them
 * with a callback observer.
 */
package com.lanvevel.crmapp.ui.financial.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.fon_mvp.IPresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.financial.ClickCarBean;
import com.lanvevel.crmapp.bean.financial.FinancialListBean;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;

import java.util.Map;

import retrofit2.Response;

/**
 * @PackgerName : com.lanvevel.crmapp.ui.financial.mvp.contract
 * @FileName : FinacialListContract
 * @Description 功能描述: 金融列表
 */
public interface FinacialListContract {

    /**
     * Callbacks the presenter invokes on the screen with the decoded list page or the raw car
     * response.
     */
    interface View extends MvpBaseView {
        //金融列表
        void getFinancialList(FinancialListBean data);

        //全款购车
        void clickCar(Response<ClickCarBean> data);
    }

    /**
     * Entry points the screen calls with its query parameter map.
     */
    interface Presenter extends IPresenter {
        //金融列表
        void getFinancialList(Map<String, String> map);

        //全款购车
        void clickCar(Map<String, String> map);
    }

    /**
     * The car request's observer gets the whole Retrofit Response, so the caller can inspect the
     * HTTP status and error body.
     */
    interface Model {
        //金融列表
        void getFinancialList(Map<String, String> map, XxBaseHttpObserver<FinancialListBean> xxBaseHttpObserver);

        //全款购车
        void clickCar(Map<String, String> paramMap, DictionaryHttpObserver<Response<ClickCarBean>> dictionaryHttpObserver);
    }
}
