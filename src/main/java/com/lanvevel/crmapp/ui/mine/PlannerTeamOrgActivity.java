/*
 * Hosts a single TeamOrgFragment inside the contentLayout container of the
 * team_organization_activity layout, under a toolbar titled 团队组织.
 */
package com.lanvevel.crmapp.ui.mine;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.mine.fragment.TeamOrgFragment;

/**
 * 策划师的团队 策划师团队组织
 */

public class PlannerTeamOrgActivity extends BaseTitleActivity {


    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar, "团队组织");

        // replace() leaves TeamOrgFragment as the only fragment in contentLayout.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, TeamOrgFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.team_organization_activity;
    }
}
