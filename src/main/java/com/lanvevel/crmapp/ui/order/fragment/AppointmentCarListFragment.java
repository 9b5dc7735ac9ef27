/*
 * Shows a paged list of orders filtered by the status passed in the arguments. initView stores the
 * status first, then runs the base setup and refreshData, and getAdapter passes the status to
 * AppointmentCarListAdapter. loadData builds the query from the current role and user and calls
 * the presenter. The presenter answers through getOrderList, which appends rows to baseEntities
 * and advances page. A SampleEvent with code 998 starts a refresh.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.OrderListBean;
import com.lanvevel.crmapp.ui.order.adapter.AppointmentCarListAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderListContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderListModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class AppointmentCarListFragment extends MvpBaseListFragment<OrderListModel, OrderListContract.View, OrderListPresenter, OrderBean> implements OrderListContract.View {

    /**
     * Sent as the orderStatus query parameter and given to the adapter; it stays null when the
     * fragment has no arguments.
     */
    private String orderStatus;

    /**
     * totalRecord copies the server total, and totalPageNum is derived from it using a page size
     * of 10.
     */
    private int totalRecord, totalPageNum;

    /**
     * Both values go into the argument Bundle so they survive re-creation of the fragment.
     */
    public static AppointmentCarListFragment newInstance(String orderStatus, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("orderStatus", orderStatus);
        args.putBoolean("isNeedHeader", isNeedHeader);
        AppointmentCarListFragment fragment = new AppointmentCarListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.appointment_car_list_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderStatus = arguments.getString("orderStatus");
        }
        super.initView(view);
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        return new AppointmentCarListAdapter(baseEntities, orderStatus);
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
        // Hiding the loading layout also ends any running refresh and load-more animations, so
        // neither keeps spinning after a response.
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("queryDateType", "");
        // Role maps to queryUser: "RZJJR" sends "GW", "GHS" sends "GHS", and any other role,
        // including null, sends "CZ".
        if ("RZJJR".equals(CrmApp.sCurrentRole)) {
            parameter.put("queryUser", "GW");
        } else if ("GHS".equals(CrmApp.sCurrentRole)) {
            parameter.put("queryUser", "GHS");
        } else {
            parameter.put("queryUser", "CZ");
        }
        // Needs CrmApp.sUserBean to be set; a null user throws here.
        parameter.put("userCode", CrmApp.sUserBean.getEmployeeNo());
        parameter.put("orderStatus", orderStatus);
        // The limit of "10" must match the 10 used to compute totalPageNum in getOrderList.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        getPresenter().getOrderList(parameter);
    }

    @Override
    public void getOrderList(OrderListBean data) {
        if (data != null) {
            // The base field total is updated on every non-null response, even one with no rows.
            total = data.getTotal();
            List<OrderBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 25 gives (25 + 9) / 10 = 3 pages, and a total of 30
                // gives 39 / 10 = 3.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended and page advanced only while page is within totalPageNum; with
                // 3 pages, a response received at page 4 is dropped.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page sets the empty view but keeps any rows already loaded.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SampleEvent event) {
        // Only code 998 reacts; autoRefresh runs on the main thread as the subscription requires.
        if (998 == event.getCode()) {
            refreshLayout.autoRefresh();
        }
    }
}
