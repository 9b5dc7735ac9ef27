/*
 * Hosts the VIN selection list for an order: it reads the serialized order bean and the order
 * status from the launching intent and hands both to OrderVinChooseListFragment, placed in the
 * content layout.
 */
package com.lanvevel.crmapp.ui.order;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.order.fragment.OrderVinChooseListFragment;

public class OrderVinChooseActivity extends BaseTitleActivity {
    private OrderBean orderBean;
    private String orderStatus;


    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "VIN号选择");
        orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
        orderStatus = getIntent().getStringExtra("orderStatus");

        // Uses replace, so any fragment already in contentLayout is swapped out rather than
        // stacked with the new list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, OrderVinChooseListFragment.newInstance(orderBean, orderStatus)).commit();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_vin_choose_list_activity;
    }
}
