/*
 * Shows a titled screen for choosing the reason a sale was lost. When the view is set up, it
 * places a new ResonListFragment into the contentLayout container.
 */
package com.lanvevel.crmapp.ui.common;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.fragment.ResonListFragment;

/**
 * 战败原因选择
 */
public class ReasonListActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.reson_model_list_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"请选择战败原因");
        // replace rather than add is used, so running this again still leaves only one fragment in
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,ResonListFragment.newInstance()).commit();
    }
}
