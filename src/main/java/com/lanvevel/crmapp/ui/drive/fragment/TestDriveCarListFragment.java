/*
 * Lists test-drive cars that match the search box text and the region and vehicle-class filters
 * received as TestDriveConditionQueryBean events. loadData builds the query map and passes it to
 * the presenter. Its callback, setTestDriveCarInfo, replaces the whole list with the returned
 * cars. A tap on the search view or a new filter calls refreshData.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;
import com.lanvevel.crmapp.bean.drive.TestDriveConditionQueryBean;
import com.lanvevel.crmapp.ui.drive.adapter.SelectTestDriveCarAdapter;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDriveCarListContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDriveCarListModelFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter.TestDriveCarListPresenterFr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 试驾车列表
 */

public class TestDriveCarListFragment extends MvpBaseListFragment<TestDriveCarListModelFr,
        TestDriveCarListContractFr.View, TestDriveCarListPresenterFr, TestDriveCarInfoBean> implements TestDriveCarListContractFr.View {

    private EditText etSearch;
    private String provinceId,cityId,vehicleClasses;

    public int page = 1;
    /**
     * The fragment is created through newInstance; the public constructor is kept for recreation.
     */
    public TestDriveCarListFragment(){}

    /**
     * The arguments are an empty Bundle; the fragment carries no start parameters.
     */
    public static TestDriveCarListFragment newInstance() {
        Bundle args = new Bundle();
        TestDriveCarListFragment fragment = new TestDriveCarListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        viewSearch.setOnClickListener(v -> refreshData());
        refreshData();
    }

    @Override
    protected TestDriveCarListPresenterFr createPresenter() {
        return new TestDriveCarListPresenterFr();
    }


    @Override
    public BaseListAdapter getAdapter() {
        return new SelectTestDriveCarAdapter(baseEntities);
    }

    @Override
    public void loadData() {
        // No page or limit keys are sent. When no filters are set and the search box is empty, the
        // map is empty.
        Map<String, String> parameter = new HashMap<>();
        if (!TextUtils.isEmpty(provinceId)) {
            parameter.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            parameter.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(vehicleClasses)) {
            parameter.put("vehicleClasses", vehicleClasses);
        }
        // The search text is trimmed, so input of only whitespace adds no vehicleMark key.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            parameter.put("vehicleMark", etSearch.getText().toString().trim());
        }
        getPresenter().getTestDriveCarInfo(parameter);
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public int refreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int recyclerViewId() {
        return R.id.recyclerView;
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        // Both indicators are stopped, since a pull to refresh or a load-more gesture may have
        // started the request.
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.test_drive_car_list_fragment;
    }

    @Override
    public void setTestDriveCarInfo(List<TestDriveCarInfoBean> data) {
        // A null result leaves the current list and views unchanged.
        if (data != null) {
            if (!data.isEmpty()) {
                // Each non-empty result replaces the shown rows rather than adding to them.
                baseEntities.clear();
                baseEntities.addAll(data);
            } else {
                // On an empty result the previous rows are cleared and the empty view is
                // set.
                baseEntities.clear();
                adapter.setEmptyView(getEmptyView());
            }
            adapter.notifyDataSetChanged();
       }
    }

    @Subscribe
    public void onEvent(TestDriveConditionQueryBean bean) {
        // All three filters are overwritten together; any left null or empty in the event is
        // dropped from the next query.
        provinceId = bean.getProvinceId();
        cityId = bean.getCityId();
        vehicleClasses = bean.getVehicleClasses();
        refreshData();
    }
}
