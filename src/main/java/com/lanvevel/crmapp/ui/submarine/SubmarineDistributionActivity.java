/*
 * Hosts SubmarineDistributionFragment under a toolbar whose action opens ConditionQueryActivity
 * for filtering. The last ConditionQueryBean received over EventBus is kept and passed back as the
 * "bean" extra. That lets the filter screen open with the previous conditions.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.content.Intent;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.submarine.fragment.SubmarineDistributionFragment;

import org.greenrobot.eventbus.Subscribe;

public class SubmarineDistributionActivity extends BaseTitleActivity {
    private ConditionQueryBean conditionQuery;

    public static void jump(Activity act) {
        Intent intent = new Intent(act, SubmarineDistributionActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected void initView() {
        super.initView();

        // Passes the stored conditions, null until the first event, along with the isIntentLevel
        // flag.
        initToolbar2(R.id.toolbar, "潜客分配", "", null, v -> {
            //条件筛选
            Intent intent = new Intent(this, ConditionQueryActivity.class);
            intent.putExtra("bean", conditionQuery);
            intent.putExtra("isIntentLevel", true);
            startActivity(intent);
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, SubmarineDistributionFragment.newInstance()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_distribution_list_activity;
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        this.conditionQuery = bean;

    }
}
