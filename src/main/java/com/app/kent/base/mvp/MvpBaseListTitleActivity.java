/*
 * Titled list activity with an MVP presenter. T is the item type handed to BaseListTitleActivity.
 * getPresenter builds P through createPresenter only while the field is null, then attaches this
 * activity as the presenter's weakly held view on each call.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

import com.app.kent.base.base.BaseListTitleActivity;
import com.app.kent.base.utils.ToastUtil;

/**
 * mvp加带标题栏的recyclerView
 */
public abstract class MvpBaseListTitleActivity<M, V extends MvpBaseView, P extends MvpBasePresenter<M, V>, T>
        extends BaseListTitleActivity<T> implements MvpBaseView {

    private P presenter;

    protected P getPresenter() {
        if (null == presenter) {
            presenter = createPresenter();
        }
        // This check always passes because the class implements MvpBaseView. The unchecked cast to
        // V relies on the subclass implementing V.
        if (this instanceof MvpBaseView) {
            presenter.attachView((V) this);
        }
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
