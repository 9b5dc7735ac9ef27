/*
 * Ties XxBaseHttpObserver callbacks to the loading layout of the context it was built with.
 * onStart shows the layout, and success, failure and finish hide it, but only when the context is
 * a BaseActivity. A failure also shows the error message as a centered toast, whatever kind of
 * context was given.
 */
package com.lanvevel.crmapp.fon_base.net;

import android.content.Context;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.galnovex.baselibrary.utils.ToastUtils;

public abstract class FonBaseObserver<T> extends XxBaseHttpObserver<T> {

    private Context context;

    protected FonBaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSucceed(String msg, T t) {
        // The subclass handles the result before the loading layout is hidden.
        onSucceedFon(msg, t);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingLayout();
        }
    }

    protected abstract void onSucceedFon(String msg, T t);

    @Override
    public void onFailed(String errMsg) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingLayout();
        }
        ToastUtils.showCenter(context, errMsg);
    }

    @Override
    public void onStart() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingLayout();
        }
    }

    @Override
    public void onFinish() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingLayout();
        }
    }


}
