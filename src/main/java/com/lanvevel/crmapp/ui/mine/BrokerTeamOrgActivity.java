/*
 * Hosts a single BrokerFissionFragment, created with the argument "2", inside the contentLayout
 * container of the team_organization_activity layout, under a toolbar titled 团队组织.
 */
package com.lanvevel.crmapp.ui.mine;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.mine.fragment.BrokerFissionFragment;

/**
 * 经纪人的团队 经纪人团队组织
 */

public class BrokerTeamOrgActivity extends BaseTitleActivity {


    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar,"团队组织");

            // replace() swaps out whatever fragment already sits in contentLayout, so the
            // container holds only this one fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, BrokerFissionFragment.newInstance("2")).commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.team_organization_activity;
    }

}
