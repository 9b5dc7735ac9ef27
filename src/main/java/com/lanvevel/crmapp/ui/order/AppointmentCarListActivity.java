/*
 * Starts a list screen that, on setup, puts an AppointmentCarListFragment built with the
 * "unappointment" key and false into the content area, below a toolbar for pending delivery
 * appointments.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.order.fragment.AppointmentCarListFragment;

/**
 * 待预约交车单列表
 */
public class AppointmentCarListActivity extends BaseTitleActivity {
    public static void jump(Context act) {
        Intent intent = new Intent(act, AppointmentCarListActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.appointment_car_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar, "待预约交车");

        // replace swaps out any fragment already in contentLayout instead of stacking another on
        // top of it.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.contentLayout,
                        AppointmentCarListFragment.newInstance("unappointment",false)).
                commit();
    }
}
