/*
 * Fetches one invoice by id through a model and view that the caller supplies. The request uses a
 * FonBaseObserver built from the stored context. The result goes straight to the view, whatever
 * msg holds.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.OrderInvoiceBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.InvoiceInfoContract;

public class InvoiceInfoPresenter extends BasePresenter implements InvoiceInfoContract.Presenter {

    private InvoiceInfoContract.View mView;
    private InvoiceInfoContract.Model mModel;
    private Context context;

    public InvoiceInfoPresenter(Context mcontext, InvoiceInfoContract.Model mModel, InvoiceInfoContract.View mView) {
        this.context=mcontext;
        this.mModel = mModel;
        this.mView = mView;
        // Registers this presenter on the view; mView must be non-null here or construction
        // throws.
        this.mView.setPresenter(this);
    }
    @Override
    public void getInvoiceById(String id) {
        mModel.getInvoiceById(id, new FonBaseObserver<OrderInvoiceBean>(context) {
            @Override
            public void onSucceedFon(String msg, OrderInvoiceBean o) {
                // Called without a null check or a msg check, so the view must still be valid when
                // the reply arrives.
                mView.getInvoiceById(o);
            }

            @Override
            public void onFailed(String errMsg) {
                // Failure is left entirely to FonBaseObserver's own handling.
                super.onFailed(errMsg);
            }
        });
    }
}
