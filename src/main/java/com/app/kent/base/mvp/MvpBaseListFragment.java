/*
 * List fragment with an MVP presenter. T is the item type passed to BaseListFragment, while M, V
 * and P bind the presenter. The presenter is created once by createPresenter and is re-attached as
 * this fragment's weak view on each getPresenter call.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

import com.app.kent.base.base.BaseListFragment;
import com.app.kent.base.utils.ToastUtil;

/**
 * mvp架构模式的recyclerView Fragment
 */
public abstract class MvpBaseListFragment<M, V extends MvpBaseView, P extends MvpBasePresenter<M, V>, T>
        extends BaseListFragment<T> implements MvpBaseView {


    private P presenter;


    protected P getPresenter() {
        if (null == presenter) {
            presenter = createPresenter();
        }
        if (this instanceof MvpBaseView) {
            presenter.attachView((V) this);
        }

        return presenter;
    }


    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent teardown. detachView drops the weak view, so the presenter's
        // getView returns null from then on.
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
