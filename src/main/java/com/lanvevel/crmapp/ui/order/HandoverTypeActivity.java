/*
 * Lists the handover modes available for the store code passed in by jump. Opening the screen asks
 * for a refresh, and its listener sends the store code under the handoverCenter key to the
 * presenter. The result comes back through queryHandoverType, which puts a new adapter in place
 * and closes the refresh.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.ui.order.adapter.HandoverTypeAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverTypeContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HandoverTypeModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.HandoverTypePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交付模式
 */
public class HandoverTypeActivity extends MvpBaseTitleActivity<HandoverTypeModel, HandoverTypeContract.View, HandoverTypePresenter> implements HandoverTypeContract.View {
    /**
     * Read from the "storeCode" extra and sent as handoverCenter with every refresh; this screen
     * has no search filter, unlike the handover place screen.
     */
    private String storeCode;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    public ArrayList<HandoverTypeBean> mData;

    public static void jump(Context act, String storeCode) {
        Intent intent = new Intent(act, HandoverTypeActivity.class);
        intent.putExtra("storeCode", storeCode);
        act.startActivity(intent);
    }

    @Override
    protected HandoverTypePresenter createPresenter() {
        return new HandoverTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.handover_type_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "交付模式");
        mData = new ArrayList<>();
        storeCode = getIntent().getStringExtra("storeCode");
        mSrl = findViewById(R.id.refreshLayout);
        mRv = findViewById(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("handoverCenter", storeCode);
            getPresenter().queryHandoverType(parameter);
        });
    }


    @Override
    public void queryHandoverType(ArrayList<HandoverTypeBean> data) {
        hideLoadingLayout();
        // Each response replaces the list and the adapter rather than adding to them; the empty
        // view appears when no modes are returned.
        mData = data;
        HandoverTypeAdapter adapter = new HandoverTypeAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Closes the refresh, whether it was started by autoRefresh or by a pull from the user.
        mSrl.finishRefresh();
    }
}
