/*
 * Sends the two financial list requests through AppApi and reports results to the observer it is
 * given. Each call runs the request on an IO thread, delivers results on the main thread, and
 * wires the observer's start and finish hooks before subscribing.
 */
package com.lanvevel.crmapp.ui.financial.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.financial.ClickCarBean;
import com.lanvevel.crmapp.bean.financial.FinancialListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.financial.mvp.contract.FinacialListContract;

import java.util.Map;

import retrofit2.Response;

/**
 * @PackgerName : com.lanvevel.crmapp.ui.financial.mvp.model
 * @FileName : FinacialListModel
 * @Description 功能描述: 金融列表
 */
public class FinacialListModel implements FinacialListContract.Model {

    @Override
    public void getFinancialList(Map<String, String> map, XxBaseHttpObserver<FinancialListBean> xxBaseHttpObserver) {
        // The parameter map is passed to the API unchanged; the page, filter and search keys come
        // from the fragment.
        AppApi.api().queryFinancialList(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(xxBaseHttpObserver))
                .subscribe(xxBaseHttpObserver);
    }

    @Override
    public void clickCar(Map<String, String> map, DictionaryHttpObserver<Response<ClickCarBean>> xxBaseHttpObserver) {
        // Uses the same thread and start/finish wiring as the list request, so the screen sees the
        // same loading behaviour for both.
        AppApi.api().clickCar(map)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(xxBaseHttpObserver))
                .subscribe(xxBaseHttpObserver);
    }
}
