/*
 * Queries payment detail rows with a single string parameter and passes the list to the view.
 * Model and view are injected and linked in the constructor. The list is delivered whatever msg
 * holds. A failure runs the observer's default handling and then echoes the error to standard
 * output.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.PaymentDetailContract;

import java.util.ArrayList;

/**
 * Presenter for payment details. The context argument is kept and passed to the observer.
 */
public class PaymentDetailPresenter extends BasePresenter implements PaymentDetailContract.Presenter {

    private PaymentDetailContract.View mView;
    private PaymentDetailContract.Model mModel;
    private Context context;

    public PaymentDetailPresenter(Context context, PaymentDetailContract.Model mModel, PaymentDetailContract.View mView) {
        this.context = context;
        this.mModel = mModel;
        this.mView = mView;
        // Requires mView to be non-null; this links the view back to this presenter.
        this.mView.setPresenter(this);
    }

    @Override
    public void queryPayDetail(String parameter) {
        mModel.queryPayDetail(parameter, new FonBaseObserver<ArrayList<PayDetailBean>>(context) {
            @Override
            public void onSucceedFon(String msg, ArrayList<PayDetailBean> o) {
                // The view must still be usable here, since there is no null check.
                mView.queryPayDetail(o);
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                System.out.println(errMsg);
            }
        });
    }
}
