/*
 * Fragment counterpart of the MVP base activity. createPresenter runs once, on the first
 * getPresenter call, and each getPresenter call re-attaches this fragment as the presenter's
 * weakly held view.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.utils.ToastUtil;

public abstract class MvpBaseFragment <M, V extends MvpBaseView, P extends MvpBasePresenter<M,V>>
        extends BaseFragment implements MvpBaseView {


    private P presenter;

    protected P getPresenter() {
        if (null == presenter) {
            presenter = createPresenter();
        }
        // This check always passes, since the class implements MvpBaseView. The cast to V stays
        // unchecked, so subclasses must implement V.
        if(this instanceof MvpBaseView){
            presenter.attachView((V) this);
        }
        return presenter;
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        // Runs after the parent teardown and clears the weak reference, so later getView calls
        // return null.
        super.onDestroy();
        getPresenter().detachView();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.makeText(context, msg);
    }

    @Override
    public void showLoadingLayout() {
        super.showLoadingLayout();
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
    }

    @Override
    public void startActivity(Class<? extends Activity> clz) {

    }

    @Override
    public void finishActivity() {

    }
}
