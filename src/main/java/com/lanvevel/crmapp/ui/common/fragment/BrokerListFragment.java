/*
 * Shows the broker list for the current user's organisation in a pull-to-refresh RecyclerView.
 * initView sets up the views and starts a refresh. Each refresh asks the presenter for brokers by
 * org id, and the presenter hands the result back through getBrokerList. That method installs a
 * new adapter and stops the refresh and loading indicators.
 */
package com.lanvevel.crmapp.ui.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.common.adapter.BrokerModelAdapter;
import com.lanvevel.crmapp.ui.common.mvp.contract.BrokerModelListContractList;
import com.lanvevel.crmapp.ui.common.mvp.model.BrokerModelListModel;
import com.lanvevel.crmapp.ui.common.mvp.presenter.BrokerModelListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BrokerListFragment extends FonBaseFragment implements BrokerModelListContractList.View {
    /**
     * Assigned only through setPresenter, not from initPresenter's return value. The refresh
     * listener dereferences it, so it must be set before the first refresh callback runs.
     */
    private BrokerModelListContractList.Presenter mPresenter;
    private RecyclerView mRv;
    private SmartRefreshLayout mSrl;
    private List<BrokerBean> mData;

    public static BrokerListFragment newInstance() {
        Bundle args = new Bundle();
        BrokerListFragment fragment = new BrokerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(BrokerModelListContractList.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter receives this fragment as its view, which is how getBrokerList gets called
        // back with results.
        return new BrokerModelListPresenter(context, new BrokerModelListModel(), this);
    }

    @Override
    protected void initView(View view) {
        mData = new ArrayList<>();
        mSrl = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mRv = (RecyclerView) findView(R.id.recyclerView);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        // The org id is read from the global user bean on every refresh, so a changed user is
        // picked up on the next pull.
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getBrokerList(CrmApp.sUserBean.getOrgId()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.broker_model_list_fragment;
    }

    @Override
    public void getBrokerList(List<BrokerBean> data) {
        mData = data;
        // A fresh adapter is built for each result rather than updating the old one. When the list
        // is empty, the adapter shows the empty view.
        BrokerModelAdapter adapter = new BrokerModelAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
        hideLoadingLayout();
    }
}
