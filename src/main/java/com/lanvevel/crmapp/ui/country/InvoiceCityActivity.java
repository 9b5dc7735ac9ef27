/*
 * Hosts InvoiceCityListFragment in contentLayout under a toolbar titled "开票地点". The activity is
 * closed by the list adapter once a city has been picked.
 */
package com.lanvevel.crmapp.ui.country;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.country.fragment.InvoiceCityListFragment;

/**
 * @Describe 开票地点
 */
public class InvoiceCityActivity extends BaseTitleActivity {
    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"开票地点");
        // The fragment does the loading and selection; this activity only provides the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, InvoiceCityListFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_city_list_activity;
    }
}
