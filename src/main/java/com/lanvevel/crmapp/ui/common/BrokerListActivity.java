/*
 * Hosts BrokerListFragment under a toolbar titled "select assignment", placing the fragment into
 * contentLayout when the view is set up.
 */
package com.lanvevel.crmapp.ui.common;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.fragment.BrokerListFragment;

public class BrokerListActivity extends BaseTitleActivity {

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }
    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "选择分配");
        // replace puts a fresh fragment instance into contentLayout each time initView runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, BrokerListFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.broker_model_list_activity;
    }
}
