/*
 * Base activity that gets its presenter from the subclass during initDataBeforeView and calls
 * unSubscribe on it in onDestroy.
 */
package com.lanvevel.crmapp.fon_base;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.fon_mvp.BasePresenter;

public abstract class FonBaseActivity extends BaseActivity {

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
        super.onDestroy();
        // A null presenter from initPresenter is tolerated, and unSubscribe is then skipped.
        if (mBasePresenter != null) {
            mBasePresenter.unSubscribe();
        }
    }
}
