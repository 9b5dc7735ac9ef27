/*
 * Titled activity base for MVP. The first getPresenter call creates P through createPresenter, and
 * every call re-attaches this activity as the presenter's weak view.
 */
package com.app.kent.base.mvp;

import android.app.Activity;

import com.app.kent.base.base.BaseTitleActivity;
import com.app.kent.base.utils.ToastUtil;

/**
 *
 * mvp架构带标题栏的baseactivity
 */
public abstract class MvpBaseTitleActivity<M, V extends MvpBaseView, P extends MvpBasePresenter<M, V>>
        extends BaseTitleActivity implements MvpBaseView {

    private P presenter;


    protected P getPresenter() {
        if (null == presenter) {
            presenter = createPresenter();
        }
        // The cast is unchecked, so the subclass must implement V itself for the presenter's typed
        // view calls to work.
        presenter.attachView((V) this);
        return presenter;
    }


    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView clears the weak reference, so the presenter's getView returns null from then
        // on.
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
