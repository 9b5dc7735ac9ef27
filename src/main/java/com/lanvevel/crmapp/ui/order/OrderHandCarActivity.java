/*
 * Hosts a single OrderListFragment filtered by the order status given in the Intent, with the
 * toolbar title chosen from that status. The allocation screen returns here after a successful
 * request when it has a status.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.order.fragment.OrderListFragment;

/**
 * Description：订单审核、配车、交车列表
 */
public class OrderHandCarActivity extends BaseTitleActivity {
    private String orderStatus;

    public static void jump(Context act, String orderStatus) {
        Intent intent = new Intent(act, OrderHandCarActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_handcar_list_activity;
    }


    @Override
    protected void initView() {
        super.initView();
        orderStatus = getIntent().getStringExtra("orderStatus");//orderStatus -状态值，review-审核中，allocation-待配车，complete-已交车
        // orderStatus must be non-null, because switching on a null String throws. An unlisted
        // value sets no title here but still loads the fragment.
        switch (orderStatus) {
            case "allocation":
                initToolbar(R.id.toolbar, "订单配车列表");
                break;
            case "complete":
                initToolbar(R.id.toolbar, "订单交车列表");
                break;
            case "review":
                initToolbar(R.id.toolbar, "订单审核列表");
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, OrderListFragment.newInstance("", orderStatus, false)).commit();


    }
}
