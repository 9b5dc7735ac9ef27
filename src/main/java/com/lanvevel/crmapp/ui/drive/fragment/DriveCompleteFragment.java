/*
 * Lists completed test drives ten at a time through the MVP presenter. Results are filtered by the
 * search box text, the user's current position code and an optional province and city. loadData
 * builds the request from the inherited page counter, and setTestDrivePerformed appends each
 * returned page to baseEntities and advances page. EventBus codes 992 or 993 reset to page 1 and
 * reload, and a ConditionQueryBean replaces the region filter. Tapping a row opens
 * TestDriveAddActivity for that item.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteBean;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteListBean;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDriveCompleteAdapter;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCompleteFmContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDriveCompleteFmModelFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter.TestDriveCompleteFmPresenterFr;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 试驾管理(已办理)
 */

public class DriveCompleteFragment
        extends MvpBaseListFragment<TestDriveCompleteFmModelFr,
        TestDriveCompleteFmContractFr.View,
        TestDriveCompleteFmPresenterFr,
        TestDriveCompleteBean> implements TestDriveCompleteFmContractFr.View {

    /**
     * Read from the arguments and passed on as the type extra when a row is opened.
     */
    private int type;
    private String provinceId;//省份ID
    private String cityId;//城市ID

    private EditText etSearch;//搜索内容
    //页数相关
    private int totalRecord, totalPageNum;

    static DriveCompleteFragment newInstance(int type) {
        Bundle args = new Bundle();
        DriveCompleteFragment fragment = new DriveCompleteFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TestDriveCompleteFmPresenterFr createPresenter() {
        return new TestDriveCompleteFmPresenterFr();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.drive_fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }

        super.initView(view);
        // Must be assigned before the refreshData call below can lead to loadData, which reads its
        // text.
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        viewSearch.setOnClickListener(v -> refreshData());
        refreshData();

    }

    @Override
    public BaseListAdapter getAdapter() {

        // Built over baseEntities, the same list that setTestDrivePerformed appends to, so
        // notifyDataSetChanged shows the new rows.
        TestDriveCompleteAdapter adapter = new TestDriveCompleteAdapter(baseEntities);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestDriveCompleteBean itemBean = (TestDriveCompleteBean)
                        adapter.getItem(position);
                Intent intent = new Intent(getContext(), TestDriveAddActivity.class);
                intent.putExtra("itemId", itemBean.getItemId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        return adapter;

    }

    @Override
    public int refreshLayoutId() {
        return R.id.drive_srl;
    }

    @Override
    public int recyclerViewId() {
        return R.id.drive_rv;
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        // Both indicators are stopped because a response may end either a pull-to-refresh or a
        // load-more.
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // The page size of 10 must match the divisor used for totalPageNum in
        // setTestDrivePerformed.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        parameter.put("customerInfo", etSearch.getText().toString().trim());
        // CrmApp.sUserBean must already be set, or building the request throws.
        parameter.put("currentPositionCode", CrmApp.sUserBean.getCurrentPositionCode());
        // Empty region ids are left out, so the request is not filtered by them.
        if (!TextUtils.isEmpty(provinceId)) {
            parameter.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            parameter.put("cityId", cityId);
        }
        ((TestDriveCompleteFmPresenterFr) getPresenter()).getTestDrivePerformed(parameter);
    }

    /**
     * 请求下来网络的数据
     */
    @Override
    public void setTestDrivePerformed(TestDriveCompleteListBean data) {

        if (data != null) {
            total = data.getTotal();
            List<TestDriveCompleteBean> rows = data.getRows();
            if (!rows.isEmpty()) {

                totalRecord = data.getTotal();
                // Ceiling division: a total of 25 gives (25 + 9) / 10 = 3 pages, and a total of 30
                // also gives 3.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows for a page past the last one are dropped. Otherwise they are appended and
                // page moves on, so the next loadData asks for the following page.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty rows list on any page shows the empty view and leaves page unchanged.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        if (992 == event.getCode()) {
            page = 1;
            refreshData();
        } else if (993 == event.getCode()) {
            page = 1;
            refreshData();
        }
    }

    //事件传递机制-按省市筛选客户
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        // Null or empty ids from the bean remove that filter on the next load.
        provinceId = bean.getProviceId();
        cityId = bean.getCityId();
        refreshData();
    }
}
