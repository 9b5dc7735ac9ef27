/*
 * Hosts the test-drive car list fragment and keeps the latest query conditions posted on EventBus.
 * The toolbar action reopens the condition screen pre-filled with those conditions. Until a
 * TestDriveConditionQueryBean event arrives, conditionQuery is null and the condition screen
 * starts empty.
 */
package com.lanvevel.crmapp.ui.drive;

import android.content.Intent;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveConditionQueryBean;
import com.lanvevel.crmapp.ui.drive.fragment.TestDriveCarListFragment;

import org.greenrobot.eventbus.Subscribe;

public class TestDriveCarListAT extends BaseTitleActivity {
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    private TestDriveConditionQueryBean conditionQuery;
    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_car_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar2(R.id.toolbar, "试乘试驾车辆选择", "", null, v -> {
            Intent intent = new Intent(TestDriveCarListAT.this, TestDriveConditionQueryActivity.class);
            intent.putExtra("bean", conditionQuery);
            startActivity(intent);
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, TestDriveCarListFragment.newInstance())
                .commit();
    }

    /**
     * Replaces the stored conditions with whatever bean TestDriveConditionQueryActivity posts on
     * confirm; nothing here refreshes the list itself.
     */
    @Subscribe
    public void onEvent(TestDriveConditionQueryBean bean) {
        conditionQuery = bean;
    }

}
