/*
 * Hosts the list for choosing a 出行保障师 for an order. It passes the serialized order bean, the entry
 * type and the user id from the intent straight into SecurityDivisionFragment in the content
 * layout. Its first argument is fixed to false.
 */
package com.lanvevel.crmapp.ui.order;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.order.fragment.SecurityDivisionFragment;

public class SecurityDivisionActivity extends BaseTitleActivity {

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "请选择出行保障师");
        OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra("bean");
        // The extras may be absent; each is read as-is and passed through without checks.
        String type = getIntent().getStringExtra("intent_extra_enter_type");
        String userId = getIntent().getStringExtra("userId");

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, SecurityDivisionFragment.newInstance(false,type,userId,orderBean)).commit();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.security_division_list_activity;
    }

}
