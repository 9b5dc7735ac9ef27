/*
 * Shows a titled screen whose body is TestDrivePlanByMobileFragment, built from the "mobile"
 * string extra of the launching intent; getStringExtra gives null when that extra is absent, and
 * the fragment receives it as is.
 */
package com.lanvevel.crmapp.ui.drive;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.drive.fragment.TestDrivePlanByMobileFragment;

public class TestDrivePlanByMobileActivity extends BaseTitleActivity{

    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_plan_by_mobile_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "试乘试驾查询");
        mobile = getIntent().getStringExtra("mobile");
        // replace removes any fragment already in contentLayout before adding this one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, TestDrivePlanByMobileFragment.newInstance(mobile))
                .commit();
    }
}
