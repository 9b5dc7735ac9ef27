/*
 * Loads one order item by its order id through injected model and view objects. It registers
 * itself on the view in the constructor. The bean goes straight to the view on success, and
 * failures rely on FonBaseObserver's default behaviour.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderInfoContract;

public class OrderInfoPresenter extends BasePresenter implements OrderInfoContract.Presenter {
    private OrderInfoContract.View mView;
    private OrderInfoContract.Model mModel;
    private Context context;

    public OrderInfoPresenter(Context mcontext,OrderInfoContract.Model mModel,OrderInfoContract.View mView) {
        this.context=mcontext;
        this.mModel =mModel;
        this.mView = mView;
        // Requires a non-null view; this call is what links the view to this presenter.
        this.mView.setPresenter(this);
    }

    @Override
    public void getOrderItemById(String orderId) {
        mModel.getOrderItemById(orderId, new FonBaseObserver<OrderItemBean>(context) {
            @Override
            public void onSucceedFon(String msg, OrderItemBean o) {
                // No null or msg check, unlike the msg-checking presenters in this package.
                mView.getOrderItemById(o);
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
