/*
 * Fetches option details by id and passes them to the view. The model and view are injected
 * through the constructor, and the view is bound back to this presenter. A success with an empty
 * msg delivers the bean. Otherwise msg is shown as a centred toast and the view gets nothing.
 * Failures fall through to the observer's default handling.
 */
package com.lanvevel.crmapp.ui.order.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.bean.order.OptionListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.order.mvp.contract.OptionByIdContract;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

/**
 * Presenter for option details. The context argument is stored in the context field.
 */
public class OptionByIdPresenter extends BasePresenter implements OptionByIdContract.Presenter {
    private OptionByIdContract.View mView;
    private OptionByIdContract.Model mModel;
    private Context context;

    public OptionByIdPresenter(Context context, OptionByIdContract.Model mModel, OptionByIdContract.View mView) {
        this.context = context;
        this.mModel = mModel;
        this.mView = mView;
        // Binding the view here means the view can call back into this presenter as soon as
        // construction ends.
        this.mView.setPresenter(this);
    }

    @Override
    public void getOptionById(String id) {
        // The observer is built with the presenter's context field.
        mModel.getOptionById(id, new FonBaseObserver<OptionListBean>(context) {
            @Override
            public void onSucceedFon(String msg, OptionListBean o) {
                // Empty msg is the only path that reaches the view; for example msg "x" yields a
                // toast of "x" instead of data.
                if (StringUtils.isEmpty(msg)) {
                    mView.getOptionById(o);
                } else {
                    // mContext is not declared in this class, so it resolves to a member inherited
                    // by the observer or the presenter, not to the constructor's context field.
                    ToastUtils.showCenter(mContext, msg);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                super.onFailed(errMsg);
            }
        });
    }
}
