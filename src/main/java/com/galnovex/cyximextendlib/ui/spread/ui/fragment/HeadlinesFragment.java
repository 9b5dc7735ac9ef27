/*
 * Shows a paged list of hot headlines with pull-to-refresh and load-more, built on RefreshFragment
 * in the same shape as the activity list. initEventAndData sets up the refresh layout, the list
 * and the adapter, then calls lazyLoad for the first page. The presenter returns each page to
 * onDataResult, which uses the inherited mPage to decide whether to append or replace.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.HeadlinesDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;

/**
 * description ：热点头条Fragment界面
 */
public class HeadlinesFragment extends RefreshFragment<HeadlinePresenter> implements HeadlineContract.View {

    @BindView(R2.id.cu_rv_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cu_rl_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private HeadlinesDataAdapter mAdapter;

    public HeadlinesFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headlines;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        // The adapter receives this fragment as its second argument, so it must be built inside
        // initEventAndData, once the fragment exists and its views are bound.
        mAdapter = new HeadlinesDataAdapter("1",this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more is turned off when the first page cannot fill the RecyclerView, which keeps a
        // short list from triggering a second request on its own.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // Uses a thin 0.5 divider in the line colour between headline rows.
        addItemDecoration(R.color.line, 0.5f);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Page number and size come from the base class, so a refresh or load-more only has to
        // update mPage before calling this.
        getPresenter().getHeadlinesList("", mPage, PAGE_COUNT,true);
    }


    @Override
    public void onDataResult(HeadlineListBean dataBean) {
        // Records for any page after the first are appended to the adapter, while page 1 replaces
        // the current contents, e.g. after a pull-to-refresh.
        if (mPage > 1) {
            setLoadMore(mAdapter, dataBean.getRecords());
        } else {
            setLoadData(mAdapter, dataBean.getRecords());
        }
    }
}
