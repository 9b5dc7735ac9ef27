/*
 * Fetches the invoice city list and passes it to the view, with the model and the view injected
 * through the constructor.
 */
package com.lanvevel.crmapp.ui.country.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.country.mvp.contract.InvoiceCityListContract;

public class InvoiceCityListPresenter extends BasePresenter implements InvoiceCityListContract.Presenter {

    private InvoiceCityListContract.Model mModel;
    private InvoiceCityListContract.View mView;
    private Context mcontext;
    public InvoiceCityListPresenter(Context context, InvoiceCityListContract.Model mModel, InvoiceCityListContract.View mView) {
        this.mModel = mModel;
        this.mView = mView;
        this.mcontext = context;
        // Registers this presenter with the view during construction so the view can call back
        // into it; a null view throws here.
        mView.setPresenter(this);
    }


    @Override
    public void getInvoiceCity() {
        mModel.getInvoiceCity(new FonBaseObserver<InvoiceCityBean>(mcontext) {
            @Override
            public void onSucceedFon(String msg, InvoiceCityBean o) {
                mView.getInvoiceCity(o);
            }

            // Failures go only to FonBaseObserver's own handling; this presenter adds nothing for
            // them.
            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
