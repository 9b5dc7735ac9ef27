/*
 * Reads and updates owner information for an order through one injected model and view, sharing a
 * single stored context. getOwnerManageById and modifyOwnerInfo follow the same pattern. An empty
 * msg on success sends the result to the matching view method. A non-empty msg is shown as a
 * centred toast built from the stored context. Failures defer to the observer's default handling.
 * The constructor binds the view to this presenter, so the view must be non-null.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.OwnerManageById;
import com.lanvevel.crmapp.bean.order.params.ModifyOwnerInfoParams;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderOwnerInfoContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

public class OrderOenerInfoPresenter extends BasePresenter implements OrderOwnerInfoContract.Presenter {

    private OrderOwnerInfoContract.View mView;
    private OrderOwnerInfoContract.Model mModel;

    /**
     * Shared by both requests: it builds each observer and shows the toasts.
     */
    private Context context;

    public OrderOenerInfoPresenter(Context mcontext, OrderOwnerInfoContract.Model mModel, OrderOwnerInfoContract.View mView) {
        this.context = mcontext;
        this.mModel = mModel;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void getOwnerManageById(String id) {
        mModel.getOwnerManageById(id, new FonBaseObserver<OwnerManageById>(context) {
            @Override
            public void onSucceedFon(String msg, OwnerManageById o) {
                // An empty msg is required before the bean reaches the view; any message text
                // replaces the data with a toast.
                if (StringUtils.isEmpty(msg)) {
                    mView.getOwnerManageById(o);

                } else {
                    ToastUtils.showCenter(context, msg);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }

    @Override
    public void modifyOwnerInfo(ModifyOwnerInfoParams parameter) {
        // The result type is Object, so the view receives the raw reply with no typed shape.
        mModel.modifyOwnerInfo(parameter, new FonBaseObserver<Object>(context) {
            @Override
            public void onSucceedFon(String msg, Object o) {
                // Same rule as the read path: a message on success means the update result is not
                // forwarded, and only the text is shown.
                if (StringUtils.isEmpty(msg)) {
                    mView.modifyOwnerInfo(o);
                } else {
                    ToastUtils.showCenter(context, msg);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
