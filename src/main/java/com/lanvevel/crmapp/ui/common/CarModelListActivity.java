/*
 * Hosts CarModelListFragment under a toolbar asking for the intended car model, and passes the
 * fragment the queryGacNioModel intent extra unchanged.
 */
package com.lanvevel.crmapp.ui.common;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.common.fragment.CarModelListFragment;

public class CarModelListActivity extends BaseTitleActivity {

    private String queryGacNioModel;

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"请选择意向车型");
        // This is null when the caller sets no extra; the value goes to newInstance as is.
        queryGacNioModel=getIntent().getStringExtra("queryGacNioModel");
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, CarModelListFragment.newInstance(queryGacNioModel)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_model_list_activity;
    }
}
