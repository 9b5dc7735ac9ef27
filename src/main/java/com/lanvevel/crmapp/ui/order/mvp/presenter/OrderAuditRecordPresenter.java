/*
 * Loads the review records of an order by id and hands the list to the view. Wiring is
 * constructor-injected, with the view bound back to this presenter. The list reaches the view
 * regardless of msg. On failure the error is passed to the observer's default handling and also
 * printed to standard output.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderAuditRecordContract;

import java.util.ArrayList;

/**
 * Presenter for order review records. The constructor stores its context argument, which is
 * passed to the observer.
 */
public class OrderAuditRecordPresenter extends BasePresenter implements OrderAuditRecordContract.Presenter {

    private OrderAuditRecordContract.View mView;
    private OrderAuditRecordContract.Model mModel;
    private Context context;

    public OrderAuditRecordPresenter(Context context, OrderAuditRecordContract.Model mModel, OrderAuditRecordContract.View mView) {
        this.context = context;
        this.mModel = mModel;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void getReviewRecordById(String id) {
        mModel.getReviewRecordById(id, new FonBaseObserver<ArrayList<OrderReviewRecordBean>>(context) {
            @Override
            public void onSucceedFon(String msg, ArrayList<OrderReviewRecordBean> o) {
                // No msg check here; any success result, including an empty list, goes to the
                // view.
                mView.getReviewRecordById(o);

            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
                // Printed after super.onFailed, so the base handling runs first and this only
                // echoes the text to the console.
                System.out.println(errMsg);
            }
        });
    }
}
