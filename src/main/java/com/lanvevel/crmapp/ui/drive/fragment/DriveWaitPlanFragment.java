/*
 * Shows a paged list of pending test-drive plans, filtered by the search box and by the province
 * and city received as events. loadData builds the query from the current page, the search text
 * and the filters, and passes it to the presenter. The presenter's callback, setTestDrivePlaning,
 * appends the returned rows and advances page. A search tap, a cancellation result, one of four
 * event codes or a new region filter calls refreshData. Row taps open TestDriveAddActivity, and a
 * row's left action view opens TestDriveCancelActivity.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.drive.TestDriveCancelActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDriveWaitPlanAdapter;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDrivePlanFmContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDrivePlanFmModelFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter.TestDrivePlanFmPresenterFr;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 试驾
 */

public class DriveWaitPlanFragment extends MvpBaseListFragment<TestDrivePlanFmModelFr, TestDrivePlanFmContractFr.View, TestDrivePlanFmPresenterFr, TestDrivePlaningBean> implements TestDrivePlanFmContractFr.View {


    private EditText etSearch;

    private int type;//待试驾1 已试驾2
    /**
     * Holds the row whose child view was clicked last; every child click overwrites it, not only a
     * click on the cancel view.
     */
    private TestDrivePlaningBean mTestDrivePlaningBean = null;
    /**
     * Set from the last non-empty response; totalPageNum is the page count at ten rows per page.
     */
    private int totalRecord, totalPageNum;
    private String provinceId, cityId;

    static DriveWaitPlanFragment newInstance(int type) {
        Bundle args = new Bundle();
        DriveWaitPlanFragment fragment = new DriveWaitPlanFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TestDrivePlanFmPresenterFr createPresenter() {
        return new TestDrivePlanFmPresenterFr();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // Page size 10 must match the divisor setTestDrivePlaning uses to compute totalPageNum.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // status is always "0", and customerInfo is sent even when empty, while the region filters
        // are added only when set.
        parameter.put("status", String.valueOf(0));
        parameter.put("customerInfo", etSearch.getText().toString().trim());
        parameter.put("currentPositionCode", CrmApp.sUserBean.getCurrentPositionCode());
        if (!TextUtils.isEmpty(provinceId)) {
            parameter.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            parameter.put("cityId", cityId);
        }
        getPresenter().getTestDrivePlaning(parameter);
    }


    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        // With no arguments, type keeps its default 0, and that value is passed on to
        // TestDriveAddActivity.
        if (args != null) {
            type = args.getInt("type");
        }
        super.initView(view);
        // etSearch must be bound before any loadData call, since loadData reads its text with no
        // null check.
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        viewSearch.setOnClickListener(v -> refreshData());
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        TestDriveWaitPlanAdapter testDrivePlanAdapter = new TestDriveWaitPlanAdapter(baseEntities);
        testDrivePlanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mTestDrivePlaningBean = (TestDrivePlaningBean) adapter.getItem(position);
            // Only the left action view opens a screen; a click on another child view just updates
            // mTestDrivePlaningBean.
            if (view.getId() == R.id.tv_test_drive_left) {
                Intent intent = new Intent(getContext(), TestDriveCancelActivity.class);
                intent.putExtra("bean", mTestDrivePlaningBean);
                startActivity(intent);
            }
        });
        testDrivePlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            TestDrivePlaningBean itemBean = (TestDrivePlaningBean) adapter.getItem(position);
            Intent intent = new Intent(getContext(), TestDriveAddActivity.class);
            // The add screen gets only the item id and this fragment's type, not the whole bean.
            intent.putExtra("itemId", itemBean.getItemId());
            intent.putExtra("type", type);
            startActivity(intent);
        });
        return testDrivePlanAdapter;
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
        // Both the refresh and the load-more indicators are stopped, since either one may have
        // started the request.
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.drive_fragment;
    }


    @Override
    public void setTestDrivePlaning(TestDrivePlaningListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<TestDrivePlaningBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 23 gives (23 + 9) / 10 = 3 pages, and a total of 20
                // gives 2.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended only while page is within the page count, and page then moves
                // on. With 3 pages, pages 1 to 3 are added and page ends at 4.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty rows list sets the empty view but keeps any rows already in
                // baseEntities.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void cancelTestDrive(CancelTestDriveBean bean) {
        // The returned bean is not read; the list restarts from page 1.
        page = 1;
        refreshData();
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        // All four codes restart the list from page 1, and any other code is ignored.
        if (992 == event.getCode()) {
            page = 1;
            refreshData();
        } else if (1004 == event.getCode()) {
            page = 1;
            refreshData();
        } else if (993 == event.getCode()) {
            page = 1;
            refreshData();
        } else if (1005 == event.getCode()) {
            page = 1;
            refreshData();
        }
    }

    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        // Both ids are replaced, even by empty values, which loadData then leaves out. page is not
        // reset here.
        provinceId = bean.getProviceId();
        cityId = bean.getCityId();
        refreshData();
    }
}
