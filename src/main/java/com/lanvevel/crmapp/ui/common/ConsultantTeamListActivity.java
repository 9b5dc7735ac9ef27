/*
 * Hosts ConsultantTeamListFragment under a toolbar titled "travel consultant", placing the
 * fragment into contentLayout of the layout it shares with the broker list screen.
 */
package com.lanvevel.crmapp.ui.common;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.fragment.ConsultantTeamListFragment;

public class ConsultantTeamListActivity extends BaseTitleActivity {

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }
    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "出行顾问");
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, ConsultantTeamListFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the broker list layout, so that layout must keep both the toolbar and
        // contentLayout ids this screen looks up.
        return R.layout.broker_model_list_activity;
    }
}
