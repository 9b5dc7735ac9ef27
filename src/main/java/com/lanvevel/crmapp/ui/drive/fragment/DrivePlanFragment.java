/*
 * Lists pending test drives ten at a time through the MVP presenter, using the same search box,
 * position code and province and city filters as the completed list. Tapping a row opens
 * TestDriveAddActivity, and a row's left action button opens TestDriveCancelActivity with the
 * whole bean. The list restarts at page 1 after the presenter reports a cancellation, or on
 * EventBus codes 992, 993, 1004 or 1005. It also implements EasyPermissions callbacks. When a
 * request with PERMISSION_CODE is denied but not permanently, it asks again for the same five
 * permissions.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.Manifest;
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
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.drive.TestDriveCancelActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDrivePlanAdapter;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.contract.TestDrivePlanFmContractFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.model.TestDrivePlanFmModelFr;
import com.lanvevel.crmapp.ui.drive.fragment.mvp.presenter.TestDrivePlanFmPresenterFr;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 试驾管理(待办理)
 */

public class DrivePlanFragment
        extends MvpBaseListFragment<TestDrivePlanFmModelFr,
        TestDrivePlanFmContractFr.View,
        TestDrivePlanFmPresenterFr,
        TestDrivePlaningBean> implements TestDrivePlanFmContractFr.View
        , EasyPermissions.PermissionCallbacks {


    //页数相关
    private int totalRecord, totalPageNum;
    private int type;
    private String provinceId;//省份ID
    private String cityId;//城市ID
    /**
     * Set to the row behind the latest child click and sent on as the bean extra.
     */
    private TestDrivePlaningBean mTestDrivePlaningBean = null;

    private static final int PERMISSION_CODE = 0x0003;
    /**
     * Within this class, only requestPerms called from onPermissionsDenied uses this list.
     */
    private String[] locationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static DrivePlanFragment newInstance(int type) {
        Bundle args = new Bundle();
        DrivePlanFragment fragment = new DrivePlanFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TestDrivePlanFmPresenterFr createPresenter() {
        return new TestDrivePlanFmPresenterFr();
    }

    private EditText etSearch;//搜索内容

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // Unlike the completed list, this request adds status 1.
        parameter.put("status", String.valueOf(1));
        parameter.put("customerInfo", etSearch.getText().toString().trim());
        // CrmApp.sUserBean must already be set, or building the request throws.
        parameter.put("currentPositionCode", CrmApp.sUserBean.getCurrentPositionCode());

        if (!TextUtils.isEmpty(provinceId)) {
            parameter.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            parameter.put("cityId", cityId);
        }

        ((TestDrivePlanFmPresenterFr) getPresenter()).getTestDrivePlaning(parameter);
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
        // Built over baseEntities, which setTestDrivePlaning appends to.
        TestDrivePlanAdapter adapter = new TestDrivePlanAdapter(baseEntities);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mTestDrivePlaningBean = (TestDrivePlaningBean)
                        adapter.getItem(position);

                // Only tv_test_drive_left is handled. Any other registered child view falls
                // through to default and does nothing.
                switch (view.getId()) {

                    case R.id.tv_test_drive_left:
                        Intent intent = new Intent(getContext(), TestDriveCancelActivity.class);
                        intent.putExtra("bean", mTestDrivePlaningBean);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestDrivePlaningBean itemBean = (TestDrivePlaningBean)
                        adapter.getItem(position);
                // Passes the item id and the type given to newInstance on to TestDriveAddActivity.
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

    /**
     * 请求相关的权限
     */
    private void requestPerms(String... perms) {
        // The rationale text, PERMISSION_CODE and the permission list go to EasyPermissions, which
        // reports back through the two callbacks below.
        EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用该功能",
                PERMISSION_CODE, perms);
    }

    /**
     * Respond to requested permissions approved
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Respond to requested permissions denied
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanently denied permission can no longer be requested, so the user is sent to the
        // app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            // Otherwise, a denial for PERMISSION_CODE asks again for all of locationPerms, not
            // only the denied ones.
            if (requestCode == PERMISSION_CODE) {
                requestPerms(locationPerms);
            }
        }
    }

    @Override
    public void setTestDrivePlaning(TestDrivePlaningListBean data) {

        if (data != null) {
            total = data.getTotal();
            List<TestDrivePlaningBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 11 gives (11 + 9) / 10 = 2 pages, so a response for
                // page 3 is not appended.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // Advanced only after rows are appended, so a dropped or empty response
                    // requests the same page again next time.
                    page++;
                }
            } else {
                // Shown whenever a page comes back empty. Rows already in the list stay.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void cancelTestDrive(CancelTestDriveBean bean) {
        // After the presenter reports a cancellation, the list restarts from page 1.
        page = 1;
        refreshData();
    }

    //事件传递机制
    @Subscribe
    public void onEvent(SampleEvent event) {
        // All four codes lead to the same reset and reload, and any other code is ignored.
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

    //事件传递机制-按省市筛选客户
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        // The new ids apply from this reload on, and an empty id removes that filter.
        provinceId = bean.getProviceId();
        cityId = bean.getCityId();
        refreshData();
    }
}
