/*
 * Shows a paged, searchable list of orders with a given status. loadData builds a request from the
 * enter type, the current role, the search text, the page number and optional region and status
 * filters, and the presenter returns each page to getOrderList. getOrderList appends rows and
 * moves the page counter on. The search button, the first view setup, the listed event codes and a
 * ConditionQueryBean all restart the list through refreshData. Child clicks on an item open
 * related screens with that order's data.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.OrderListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.HistoryRepairOrdersCRMActivity;
import com.lanvevel.crmapp.ui.order.OrderOwnerInfoActivity;
import com.lanvevel.crmapp.ui.order.adapter.OrderListAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderListContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderListModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderListPresenter;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends MvpBaseListFragment<OrderListModel, OrderListContract.View, OrderListPresenter, OrderBean>
        implements OrderListContract.View {

    /**
     * mType is sent as "queryDateType"; it and orderStatus come from the arguments set in
     * newInstance.
     */
    private String mType;
    private String orderStatus;
    /**
     * These three filters start null and are set only by the ConditionQueryBean event; loadData
     * sends each one only when it is not empty.
     */
    private String licensingProvinceId;
    private String licensingCityId;
    private String orderStatusCode;

    public static OrderListFragment newInstance(String type, String orderStatus, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", type);
        args.putBoolean("isNeedHeader", isNeedHeader);
        args.putString("orderStatus", orderStatus);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.order_list_fragment;
    }

    private EditText etSearch;

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("intent_extra_enter_type");
            orderStatus = arguments.getString("orderStatus");
        }
        super.initView(view);
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        // Searching restarts the list, so loadData reads the current search text again from the
        // first page.
        viewSearch.setOnClickListener(v -> {
            refreshData();
        });
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        // orderStatus is passed to the adapter and to every screen opened from an item, so it must
        // already be read from the arguments here.
        OrderListAdapter adapter = new OrderListAdapter(baseEntities, orderStatus);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderBean mOrderBean = (OrderBean) adapter.getItem(position);
                int i = view.getId();
                // The clicked view's id picks the action: history screen, owner info screen, or a
                // web view for the financial solution with the order number as the "orderNoH"
                // query parameter. Clicks on any other child view do nothing.
                if (i == R.id.tv_profile_update) {
                    HistoryRepairOrdersCRMActivity.jump(getActivity(), mOrderBean, orderStatus);

                } else if (i == R.id.tv_vehicle_management) {
                    OrderOwnerInfoActivity.jump(getActivity(), mOrderBean.getOrderId(), orderStatus, mOrderBean.getDeliveryNo(), 1);

                } else if (i == R.id.tv_status_financial_solution) {
                    CustomWebviewAT.launch(getActivity(), AppApi.financial_solution_url + "?orderNoH=" + mOrderBean.getOrderNo());
                }
            }
        });
        return adapter;
    }

    @Override
    public int refreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int recyclerViewId() {
        return R.id.recyclerView;
    }

    /**
     * Ending the loading state also stops both the pull-to-refresh and the load-more indicators,
     * so neither keeps spinning after a response.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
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
        parameter.put("queryDateType", mType);
        // The current role is mapped to "queryUser": "RZJJR" sends "GW", "GHS" and "GHSTDZ" send
        // themselves, and any other role, null included, sends "CZ".
        if ("RZJJR".equals(CrmApp.sCurrentRole)) {
            parameter.put("queryUser", "GW");
        } else if ("GHS".equals(CrmApp.sCurrentRole)) {
            parameter.put("queryUser", "GHS");
        } else if ("GHSTDZ".equals(CrmApp.sCurrentRole)) {
            parameter.put("queryUser", "GHSTDZ");
        } else {
            parameter.put("queryUser", "CZ");
        }

        String nameOrOrderNo = etSearch.getText().toString().trim();
        parameter.put("nameOrOrderNo", nameOrOrderNo);
        parameter.put("userCode", CrmApp.sUserBean.getEmployeeNo());
        parameter.put("orderStatus", orderStatus);
        // The page size of 10 must match the divisor used in getOrderList to count pages.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        if (!StringUtil.isEmpty(licensingProvinceId)) {
            parameter.put("licensingProvinceId", licensingProvinceId);
        }
        if (!StringUtil.isEmpty(licensingCityId)) {
            parameter.put("licensingCityId", licensingCityId);
        }
        if (!StringUtil.isEmpty(orderStatusCode)) {
            parameter.put("orderStatusCode", orderStatusCode);
        }
        getPresenter().getOrderList(parameter);
    }

    /**
     * totalRecord and totalPageNum are recomputed from each non-empty response.
     */
    private int totalRecord;
    private int totalPageNum;

    @Override
    public void getOrderList(OrderListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<OrderBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();
                // This is ceiling division with the page size of 10: 25 records give (25 + 9) / 10
                // = 3 pages, and 30 records give 39 / 10 = 3.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended and page advances only while the current page is within the
                // page count; for example, with 3 pages, page 4 adds nothing.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view instead of adding rows.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    //刷新订单列表
    @Subscribe
    public void onEvent(SampleEvent event) {
        // Codes 996, 1001, 1002 and 1006 each reload the list from the start; other codes are
        // ignored.
        if (996 == event.getCode()) {
            refreshData();

        } else if (1001 == event.getCode()) {
            refreshData();

        } else if (1002 == event.getCode()) {
            refreshData();
        } else if (1006 == event.getCode()) {
            refreshData();
        }
    }

    /**
     * The bean's province, city and order status code replace the current filters; a blank value
     * drops that filter from the next request. The list then reloads.
     */
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        licensingProvinceId = bean.getProviceId();
        licensingCityId = bean.getCityId();
        orderStatusCode = bean.getOrderStatusCode();
        refreshData();
    }
}
