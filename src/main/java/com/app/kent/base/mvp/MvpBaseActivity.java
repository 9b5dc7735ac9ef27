/*
 * Base activity that ties a screen to a lazily created presenter. Subclasses supply
 * createPresenter; getPresenter builds the presenter once, then attaches this activity as its view
 * on every call. The presenter holds the view only weakly, and onDestroy detaches it so getView
 * yields null afterwards.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.utils.ToastUtil;

/**
 * MVP架构模式的base activity
 *
 * @param <M> model 层
 * @param <V> view 层
 * @param <P> presenter 层
 */
public abstract class MvpBaseActivity<M, V extends MvpBaseView, P extends MvpBasePresenter<M, V>> extends BaseActivity implements MvpBaseView {


    private P presenter;

    /**
     * The cast to V is unchecked under erasure, so the subclass must itself implement V.
     */
    protected P getPresenter() {
        if (null == presenter) {
            presenter = createPresenter();
        }
        presenter.attachView((V) this);
        return presenter;
    }


    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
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
