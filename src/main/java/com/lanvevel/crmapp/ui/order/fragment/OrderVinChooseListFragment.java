/*
 * Shows a paged, searchable list of vehicles that match the order's MTOC, lets the user pick one,
 * and then routes to the car allocation screen. newInstance stores the order and its status in
 * arguments, and initView reads them and triggers the first load. loadData builds each query from
 * the order and the search box, and the presenter hands every page back through
 * getOrderVinChooseList, which appends it to baseEntities. Both bottom buttons go through
 * getOrderContract, which checks the order's contract on the server before opening
 * OrderAllocationCarActivity. The picked row lives in orderVinBean, which the list's click handler
 * and the allocation button share.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.OrderContractBean;
import com.lanvevel.crmapp.bean.order.OrderVinBean;
import com.lanvevel.crmapp.bean.order.OrderVinListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.order.OrderAllocationCarActivity;
import com.lanvevel.crmapp.ui.order.adapter.OrderVinChooseAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderVinChooseListContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderVinChooseListModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderVinChooseListPresenter;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 匹配现车（VIN列表）
 *
 * @name CRMApp
 */
public class OrderVinChooseListFragment extends MvpBaseListFragment
        <OrderVinChooseListModel,
                OrderVinChooseListContract.View,
                OrderVinChooseListPresenter,
                OrderVinBean>
        implements OrderVinChooseListContract.View, View.OnClickListener {

    /**
     * Total rows reported by the last non-empty page response; it is read only to derive
     * totalPageNum.
     */
    private int totalRecord;
    /**
     * Page count derived from totalRecord at 10 rows per page; a returned page is appended only
     * while page does not exceed it.
     */
    private int totalPageNum;
    private EditText etSearch;
    private OrderBean orderBean;
    /**
     * Last row touched in the list; null until a child view of some row is clicked, and the
     * allocation button refuses to continue while it is null.
     */
    private OrderVinBean orderVinBean;
    /**
     * Passed through unchanged to OrderAllocationCarActivity by both jump calls.
     */
    private String orderStatus;
    private TextView tv_transfer_demand;
    private TextView tv_order_allocation;

    /**
     * The argument keys "orderStatus" and "bean" must match the ones read in initView; the order
     * is stored as a Serializable.
     */
    public static OrderVinChooseListFragment newInstance(OrderBean item, String orderStatus) {
        Bundle args = new Bundle();
        OrderVinChooseListFragment fragment = new OrderVinChooseListFragment();
        args.putString("orderStatus", orderStatus);
        args.putSerializable("bean", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.order_vin_choose_list_fragment;
    }

    @Override
    protected OrderVinChooseListPresenter createPresenter() {
        return new OrderVinChooseListPresenter();
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Arguments are read first because loadData, reached through refreshData below,
        // dereferences orderBean; missing arguments leave it null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderBean = (OrderBean) arguments.getSerializable("bean");
            orderStatus = arguments.getString("orderStatus");
        }
        super.initView(view);
        // etSearch has to be bound before the refreshData call at the end, since loadData reads
        // its text.
        etSearch = (EditText) findView(R.id.head_et_search);
        tv_transfer_demand = (TextView) findView(R.id.tv_transfer_demand);
        tv_order_allocation = (TextView) findView(R.id.tv_order_allocation);
        tv_transfer_demand.setOnClickListener(this);
        tv_order_allocation.setOnClickListener(this);

        View viewSearch = (View) findView(R.id.head_search);
        // A search tap reloads the list with whatever VIN text is typed at that moment; there is
        // no text-change listener.
        viewSearch.setOnClickListener(v -> refreshData());
        refreshData();
    }

    @Override
    public BaseListAdapter getAdapter() {
        // The adapter shares baseEntities with the base list fragment, so new pages appear by
        // appending to that list and notifying.
        OrderVinChooseAdapter adapter = new OrderVinChooseAdapter(baseEntities);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,final int position) {
                // The selection field is updated for a click on any child view of the row, before
                // the view id is checked.
                orderVinBean = (OrderVinBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_cb:
                        // single choice: clear all, then check the tapped item
                        if (baseEntities != null) {
                            // Clearing every row first keeps at most one row checked; for example,
                            // tapping row 3 after row 1 unchecks row 1 and checks row 3, and a
                            // full redraw shows both changes.
                            for (OrderVinBean bean : baseEntities) {
                                bean.setChecked(false);
                            }
                        }
                        orderVinBean.setChecked(true);
                        adapter.notifyDataSetChanged();
                        break;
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

    @Override
    public void hideLoadingLayout() {
        // Besides the base behaviour, this stops both the pull-to-refresh and load-more
        // indicators, so every path that hides loading, the contract check included, ends those
        // animations.
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public void loadData() {
        // Page size is fixed at 10 here and must match the divisor in getOrderVinChooseList.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // Warehouse code and lock status are fixed filters sent with every request; MTOC comes
        // from the order, and VIN is the trimmed search text, empty when nothing is typed.
        parameter.put("VE_WAREHOUSE_CODE", "A1");
        parameter.put("LOCK_STATUS", "0");
        parameter.put("MTOC", orderBean.getMtoc());
        parameter.put("VIN", etSearch.getText().toString().trim());
        ((OrderVinChooseListPresenter) getPresenter()).getOrderVinChooseList(parameter);
    }

    @Override
    public void getOrderVinChooseList(OrderVinListBean data) {
        if (data != null) {
            // total, inherited from the base class, is set even when the page is empty, so onClick
            // can tell whether any matching vehicle exists.
            total = data.getTotal();
            List<OrderVinBean> rows = data.getRows();
            if (!rows.isEmpty()) {
                totalRecord = data.getTotal();       //总记录数
                // Ceiling division: 23 records give (23 + 9) / 10 = 3 pages, so pages 1 to 3 are
                // appended and page advances to 4 after the third.
                totalPageNum = (totalRecord + 10 - 1) / 10;   //计算获取到的总页数
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view but leaves page unchanged and keeps earlier
                // rows in place.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_demand:
                // When the last response reported matching vehicles, converting to a demand order
                // needs confirmation in a dialog; with none, it goes straight to the contract
                // check.
                if (total > 0) {
                    CommonDialog dialog = new CommonDialog(getActivity(), "目前存在匹配的现车，确认要转需求单?");
                    dialog.show();
                    dialog.setOnOKListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Type 1 converts to a demand order: after the contract check the
                            // activity is opened with an empty VIN.
                            getOrderContract(orderBean.getOrderNo(),1);
                        }
                    });
                } else {
                    getOrderContract(orderBean.getOrderNo(),1);
                }
                break;
            case R.id.tv_order_allocation:
                // Allocation needs a chosen row, since type 2 passes that row's VIN to the next
                // screen.
                if (orderVinBean == null) {
                    ToastUtils.showCenter(getActivity(), "请选择VIN号");
                    return;
                }
                getOrderContract(orderBean.getOrderNo(),2);
                break;
        }
    }

    /**
     * 判断合同状态
     */
    private void getOrderContract(String orderNo,int type) {
        // onStart and onFinish are empty, so no loading view is shown for this request; both
        // result paths call hideLoadingLayout themselves.
        final DictionaryHttpObserver<Response<OrderContractBean>> observer = new DictionaryHttpObserver<Response<OrderContractBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Response<OrderContractBean> bean) {
                hideLoadingLayout();
                // Failure is checked at two levels: isSuccessful is the HTTP status check on the
                // Retrofit response, and isSuccess is the flag in the response body; each failure
                // shows its own message in a toast.
                if (bean.isSuccessful()) {
                    if (bean.body().isSuccess()) {
                        if (type == 1){
                            OrderAllocationCarActivity.jump(getActivity(), orderBean,"",orderStatus,1);
                        }else {
                            // Uses the VIN of the row selected when the response arrives.
                            OrderAllocationCarActivity.jump(getActivity(), orderBean,orderVinBean.getVIN(),orderStatus,2);
                        }
                    } else {
                        ToastUtils.showCenter(getActivity(), bean.body().getMsg());
                    }
                } else {
                    ToastUtils.showCenter(getActivity(), bean.message());
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }

        };
        // The same observer is passed to the start_finish transformer and to subscribe, so its
        // lifecycle hooks and its result callbacks come from one object.
        AppApi.api().getOrderContract(orderNo)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
