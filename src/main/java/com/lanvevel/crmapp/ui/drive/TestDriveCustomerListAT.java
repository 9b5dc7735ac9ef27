/*
 * Lists test-drive customers and loads them through the contract presenter. The pull-to-refresh
 * listener set in initView and the search click both build one request map with packagingParameter
 * and pass it to getTestDrivePotentialCusInfo. The presenter answers through
 * setTestDrivePotentialCusInfo, which rebuilds the list and closes whichever progress indicator is
 * open. The page number, the search text and the CrmApp.sUserBean fields are read fresh for every
 * request, so CrmApp.sUserBean must be set before a request is built.
 */
package com.lanvevel.crmapp.ui.drive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDriveCustomerAdapter;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCustomerListContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveCustomerListModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveCustomerListPresenterFr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriveCustomerListAT extends FonBaseTitleActivity implements TestDriveCustomerListContractFr.View, View.OnClickListener {

    /**
     * Page number sent as pageNum; starts at 1.
     */
    private int mPage = 1;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private EditText mEt;
    private List<TestDriveCustomerListBean> mData;
    private TestDriveCustomerListContractFr.Presenter mPresenter;

    public static void jump(Activity act){
        Intent intent = new Intent(act, TestDriveCustomerListAT.class);
        act.startActivity(intent);
    }

    @Override
    public void setPresenter(TestDriveCustomerListContractFr.Presenter presenter) {
        this.mPresenter =presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new TestDriveCustomerListPresenterFr(context,new TestDriveCustomerListModelFr(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_pot_customer_activity;
    }

    /**
     * Builds the query map with every value as a string: a fixed page size of 10, the current
     * page, the user's employee number and position code, and the trimmed search text. On refresh
     * the field may be blank, so mobilePhone can go out as an empty string; e.g. mPage 1 and text
     * " abc " give pageNum "1" and mobilePhone "abc".
     */
    private Map<String,String> packagingParameter(){
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit","10");
        parameter.put("pageNum",mPage+"");
        parameter.put("employeeNo", CrmApp.sUserBean.getEmployeeNo());
        parameter.put("mobilePhone",mEt.getText().toString().trim());
        parameter.put("currentPositionCode",CrmApp.sUserBean.getCurrentPositionCode());
        return parameter;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.customer_list_tb,"潜客选择");
        mData = new ArrayList<>();
        mRv = (RecyclerView) findViewById(R.id.customer_rv);
        mSrl = (SmartRefreshLayout) findViewById(R.id.customer_srl);
        mEt = (EditText) findViewById(R.id.customer_et_search);
        View search = findViewById(R.id.view_search);
        search.setOnClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        //绑定数据
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> {
            mPresenter.getTestDrivePotentialCusInfo(packagingParameter());
        });
    }

    /**
     * Replaces the list and builds a new adapter for each response instead of appending, so only
     * the latest result is shown. The empty view is attached before the adapter is set, so a
     * zero-length list shows the placeholder. Both finishRefresh and hideLoadingLayout run because
     * the request may have come from the refresh gesture or from the search click.
     */
    @Override
    public void setTestDrivePotentialCusInfo(List<TestDriveCustomerListBean> data) {
        mData = data;
        TestDriveCustomerAdapter adapter = new TestDriveCustomerAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
        hideLoadingLayout();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.view_search:
                String mobilePhone = mEt.getText().toString().trim();
                // A blank search is rejected with a toast and sends no request; only the refresh
                // path can send an empty mobilePhone.
                if (TextUtils.isEmpty(mobilePhone)){
                    ToastUtil.makeText(this,"请输入姓名/手机号");
                    return;
                }
                showLoadingLayout();
                Map<String,String> map = packagingParameter();
                mPresenter.getTestDrivePotentialCusInfo(map);
                break;
        }
    }
}
