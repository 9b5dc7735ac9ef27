/*
 * Shows the test-drive plans for one mobile number passed in through newInstance. Each pull to
 * refresh asks the presenter for that number's plans. The testDrivePlanByMobile callback then
 * shows the result through a newly built adapter.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.drive.adapter.TestDrivePlanByMobileAdapter;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDrivePlanByMobileContract;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDrivePlanByMobileModel;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDrivePlanByMobilePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TestDrivePlanByMobileFragment extends FonBaseFragment implements TestDrivePlanByMobileContract.View {
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private List<TestDrivePlanByMobileBean> mData;
    private String mobile;
    /**
     * Set through setPresenter; the refresh listener calls it, so it must be set before a refresh
     * fires.
     */
    private TestDrivePlanByMobileContract.Presenter mPresenter;

    public TestDrivePlanByMobileFragment() {
    }

    public static TestDrivePlanByMobileFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        TestDrivePlanByMobileFragment fragment = new TestDrivePlanByMobileFragment();
        args.putString("mobile", mobile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(TestDrivePlanByMobileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is given this fragment as its contract view.
        return new TestDrivePlanByMobilePresenter(context, new TestDrivePlanByMobileModel(), this);
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            // mobile stays null when no arguments were set, and the refresh listener then passes
            // null to the presenter.
            mobile = args.getString("mobile");
        }
        mData = new ArrayList<>();
        mSrl = findView(R.id.refreshLayout);
        mRv = findView(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.testDrivePlanByMobile(mobile));
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.test_drive_plan_by_mobile_fragment;
    }

    @Override
    public void testDrivePlanByMobile(List<TestDrivePlanByMobileBean> data) {
        // The returned list replaces mData. Each result gets its own adapter with the empty view
        // set, so an empty list shows that view.
        mData = data;
        TestDrivePlanByMobileAdapter adapter = new TestDrivePlanByMobileAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Once the data is shown, both the refresh indicator and the loading layout are closed.
        mSrl.finishRefresh();
        hideLoadingLayout();
    }
}
