/*
 * Lists the payment records of one order, with pull to refresh. initView reads orderId and wires
 * the SmartRefreshLayout so that a refresh asks the presenter for the records. queryPayDetail
 * receives them, replaces the list with a fresh adapter and stops the refresh animation.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.adapter.PaymentDetailAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.PaymentDetailContract;
import com.lanvevel.crmapp.ui.order.mvp.model.PaymentDetailModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.PaymentDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款记录
 *
 * @name CRMApp
 */
public class PaymentDetailFragment extends FonBaseFragment implements PaymentDetailContract.View {

    private String orderId;
    private List<PayDetailBean> mData;
    private PaymentDetailContract.Presenter mPresenter;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;

    public static PaymentDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        PaymentDetailFragment fragment = new PaymentDetailFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new PaymentDetailPresenter(context, new PaymentDetailModel(), this);
    }
    @Override
    public void setPresenter(PaymentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.payment_detail_fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        mData = new ArrayList<>();
        mSrl = (SmartRefreshLayout) findView(R.id.sub_fu_record_srl);
        mRv = (RecyclerView) findView(R.id.sub_fu_record_rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // autoRefresh starts a refresh when the screen opens; the listener below is the only place
        // that requests data, so each pull queries the same orderId again.
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.queryPayDetail(orderId));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void queryPayDetail(ArrayList<PayDetailBean> data) {
        hideLoadingLayout();
        mData = data;
        PaymentDetailAdapter adapter = new PaymentDetailAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
    }
}
