/*
 * Shows the invoice city list with pull-to-refresh and reloads it from scratch on every refresh.
 * initPresenter builds the presenter with a new model and this view. The refresh listener calls
 * whichever presenter setPresenter stored. initView wires the layout and starts a refresh, and
 * each refresh asks the presenter for the cities. The answer arrives in getInvoiceCity, which
 * binds a new adapter and closes the refresh.
 */
package com.lanvevel.crmapp.ui.country.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.country.adapter.InvoiceCityListAdapter;
import com.lanvevel.crmapp.ui.country.mvp.contract.InvoiceCityListContract;
import com.lanvevel.crmapp.ui.country.mvp.model.InvoiceCityListModel;
import com.lanvevel.crmapp.ui.country.mvp.presenter.InvoiceCityListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InvoiceCityListFragment extends FonBaseFragment implements InvoiceCityListContract.View {

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private List<InvoiceCityBean.DataBean> mData;
    /**
     * Stays null until setPresenter runs, and the refresh listener dereferences it.
     */
    private InvoiceCityListContract.Presenter mPresenter;

    public static InvoiceCityListFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceCityListFragment fragment = new InvoiceCityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.invoice_city_list_fragment;
    }

    @Override
    public void setPresenter(InvoiceCityListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new InvoiceCityListPresenter(context, new InvoiceCityListModel(), this);
    }

    @Override
    protected void initView(View view) {
        mData = new ArrayList<>();
        mSrl = (SmartRefreshLayout) findView(R.id.refreshLayout);
        mRv = (RecyclerView) findView(R.id.recyclerView);

        mRv.setLayoutManager(new LinearLayoutManager(context));

        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> mPresenter.getInvoiceCity());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getInvoiceCity(InvoiceCityBean data) {
        // Each response replaces mData and gets its own adapter, so nothing from the previous load
        // is kept.
        mData = data.getData();
        InvoiceCityListAdapter adapter = new InvoiceCityListAdapter(mData);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        // Closes the pull-to-refresh indicator, whether autoRefresh or a user pull started it.
        mSrl.finishRefresh();
        hideLoadingLayout();
    }

}
