/*
 * Base title activity that gets its presenter from the subclass in initDataBeforeView and calls
 * unSubscribe on it in onDestroy.
 */
package com.lanvevel.crmapp.fon_base;

import com.app.kent.base.base.BaseTitleActivity;
import com.app.kent.base.net.fon_mvp.BasePresenter;

public abstract class FonBaseTitleActivity extends BaseTitleActivity {

    protected BasePresenter mBasePresenter;

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        mBasePresenter = initPresenter();
    }

    /**
     * 获取presenter的实例
     */
    protected abstract BasePresenter initPresenter();

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so the presenter is released last.
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.unSubscribe();
        }
    }
}
