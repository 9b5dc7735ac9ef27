/*
 * Issues the message list and mark-as-read requests through AppApi, composing each with
 * RxHelper.io_main and RxHelper.start_finish and subscribing the observer passed in; that same
 * observer is handed to start_finish and to subscribe.
 */
package com.lanvevel.crmapp.ui.main.mvp.model;

import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.home.MsgHaveReadBody;
import com.lanvevel.crmapp.bean.home.MsgListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.main.mvp.contract.MsgContract;

import java.util.Map;

public class MsgModel implements MsgContract.Model {

    @Override
    public void getMsgList(Map<String, String> params, XxBaseHttpObserver<MsgListBean> observer) {
        // The query map, with the paging, sort and filter keys built by the caller, is forwarded
        // as is.
        AppApi.api()
                .getMsgList(params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void setMsgHaveRead(MsgHaveReadBody params, XxBaseHttpObserver<Object> observer) {
        AppApi.api()
                .setMsgHaveRead(params)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
