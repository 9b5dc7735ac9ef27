/*
 * Base fragment that creates its presenter in init and calls unSubscribe on it when the fragment
 * is destroyed.
 */
package com.lanvevel.crmapp.fon_base;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.fon_mvp.BasePresenter;

public abstract class FonBaseFragment extends BaseFragment {


    /**
     * Private here, unlike in the activity bases, so subclasses must keep their own reference to
     * the presenter.
     */
    private BasePresenter mBasePresenter;

    @Override
    protected void init() {
        super.init();
        mBasePresenter = initPresenter();
    }


    /**
     * 获取presenter的实例
     */
    protected abstract BasePresenter initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.unSubscribe();
        }
    }


}
