/*
 * Lists the review records of one order. initView creates an empty list and a vertical
 * RecyclerView, then starts a refresh on the SmartRefreshLayout. Each refresh asks
 * OrderAuditRecordPresenter for the records by orderId, and getReviewRecordById installs a new
 * adapter and ends the refresh. initData is empty because loading is driven by the refresh
 * listener.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.adapter.OrderAuditRecordAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderAuditRecordContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderAuditRecordModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderAuditRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderAuditRecordFragment extends FonBaseFragment implements OrderAuditRecordContract.View {

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private OrderAuditRecordContract.Presenter mPresenter;
    /**
     * Replaced in full by each response rather than appended to.
     */
    private List<OrderReviewRecordBean> mData;

    private String orderId;

    public static OrderAuditRecordFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        OrderAuditRecordFragment fragment = new OrderAuditRecordFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new OrderAuditRecordPresenter(context, new OrderAuditRecordModel(), this);
    }

    @Override
    public void setPresenter(OrderAuditRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.order_audit_record_fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        mData = new ArrayList<>();
        mSrl = findView(R.id.sub_fu_record_srl);
        mRv = findView(R.id.sub_fu_record_rv);
        // LinearLayoutManager defaults to a vertical list.
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        // Every refresh reloads the whole record list for orderId; there is no paging.
        mSrl.setOnRefreshListener(refreshLayout -> {
            mPresenter.getReviewRecordById(orderId);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getReviewRecordById(ArrayList<OrderReviewRecordBean> data) {
        // The loading layout is hidden before the adapter is replaced.
        hideLoadingLayout();
        mData = data;
        // A new adapter is built on each response instead of notifying the old one, and its empty
        // view shows when the list has no records.
        OrderAuditRecordAdapter adapter = new OrderAuditRecordAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Stops the pull indicator, whether autoRefresh or the user started it.
        mSrl.finishRefresh();
    }
}
