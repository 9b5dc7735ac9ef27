/*
 * Shows a searchable list of handover places for the company code passed in by jump.
 * Pull-to-refresh and a tap on the search view both build the same two-key parameter map and hand
 * it to the presenter. That map holds the company code and the trimmed search text. The
 * presenter's answer comes back through queryHandoverCenter, which builds a new adapter and ends
 * the refresh animation. It uses the same layout resource as HandoverTypeActivity.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.ui.order.adapter.HandoverPlaceAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.HandoverCenterContract;
import com.lanvevel.crmapp.ui.order.mvp.model.HandoverCenterModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.HandoverCenterPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 交付地（交付中心）
 */
public class HandoverCenterActivity extends MvpBaseTitleActivity<HandoverCenterModel, HandoverCenterContract.View, HandoverCenterPresenter> implements HandoverCenterContract.View, View.OnClickListener {
    /**
     * Company code read from the "orgCode" extra and sent as companyCode with every query; it is
     * null if the extra was missing.
     */
    private String orgCode;
    private EditText mEt;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    public ArrayList<HandoverCenterBean> mData;

    public static void jump(Context act, String orgCode) {
        Intent intent = new Intent(act, HandoverCenterActivity.class);
        intent.putExtra("orgCode", orgCode);
        act.startActivity(intent);
    }

    @Override
    protected HandoverCenterPresenter createPresenter() {
        return new HandoverCenterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.handover_type_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "交付地");
        orgCode = getIntent().getStringExtra("orgCode");
        mData = new ArrayList<>();
        mEt = findViewById(R.id.et_search);
        View view = findViewById(R.id.view_search);
        view.setOnClickListener(this);
        mSrl = findViewById(R.id.refreshLayout);
        mRv = findViewById(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // Asks for a refresh as soon as the screen opens; the refresh listener registered next is
        // what sends the query.
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("companyCode", orgCode);
            // The search text is trimmed, so a blank box sends an empty storeShortname.
            parameter.put("storeShortname", mEt.getText().toString().trim());
            getPresenter().queryHandoverCenter(parameter);
        });
    }


    @Override
    public void queryHandoverCenter(ArrayList<HandoverCenterBean> data) {
        hideLoadingLayout();
        // Each answer replaces the list reference and gets a fresh adapter, so results are not
        // appended to earlier ones; with no rows, the empty view is shown instead.
        mData = data;
        HandoverPlaceAdapter adapter = new HandoverPlaceAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Ends the refresh animation whether the query came from a pull or from the search tap.
        mSrl.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        // Sends the same query as a pull-to-refresh, but without starting the refresh animation
        // first.
        if (v.getId() == R.id.view_search) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("companyCode", orgCode);
            parameter.put("storeShortname", mEt.getText().toString().trim());
            getPresenter().queryHandoverCenter(parameter);
        }
    }
}
