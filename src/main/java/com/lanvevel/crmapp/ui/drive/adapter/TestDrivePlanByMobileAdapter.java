/*
 * Binds test-drive plans found by mobile number to rows showing plan date and province-city, and
 * lets a tap select one plan and close the screen.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 试乘试驾计划adapter
 */

public class TestDrivePlanByMobileAdapter extends BaseListAdapter<TestDrivePlanByMobileBean> {

    public TestDrivePlanByMobileAdapter(List<TestDrivePlanByMobileBean> data) {
        super(R.layout.test_drive_plan_by_mobile_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestDrivePlanByMobileBean item) {
        LinearLayout item_root = helper.getView(R.id.item_root);
        TextView tv_plan_date = helper.getView(R.id.tv_plan_date);
        TextView tv_province_name = helper.getView(R.id.tv_province_name);

        tv_plan_date.setText("计划执行时间：" + item.getPLAN_DATE());
        // Province and city names are concatenated with no separator between them.
        tv_province_name.setText("试乘试驾省市：" + item.getPROVINCE_NAME() + item.getCITY_NAME());

        item_root.setOnClickListener((View view) -> {
            // The bean itself is posted rather than wrapped in an event class, so subscribers must
            // take TestDrivePlanByMobileBean; the context is then cast to Activity and finished.
            EventBus.getDefault().post(item);
            ((Activity)mContext).finish();
        });
    }
}
