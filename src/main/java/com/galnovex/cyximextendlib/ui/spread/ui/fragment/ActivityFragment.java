/*
 * Shows a paged list of marketing activities with pull-to-refresh and load-more on top of
 * RefreshFragment. initEventAndData wires the refresh layout, list and adapter, then requests the
 * first page. The presenter hands each page back through onDataResult. The inherited mPage counter
 * is read both when building the request and when deciding how to merge the result, so the two
 * must agree on which page is current.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;

/**
 * description ：营销活动Fragment界面
 */
public class ActivityFragment extends RefreshFragment<ActivityPresenter> implements ActivityContract.View {

    @BindView(R2.id.cu_rv_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R2.id.cu_rl_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ActivityDataAdapter mAdapter;

    public ActivityFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        // The adapter is created before it is attached and before the load-more listener is
        // registered, because both of the following calls operate on it.
        mAdapter = new ActivityDataAdapter(R.layout.item_activity_layout,"1");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Stops load-more from firing when the first page does not fill the screen, so a short
        // list does not immediately request page 2.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5, 10.0f);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Requests page mPage with PAGE_COUNT items per page; the empty first argument and the
        // "true" flag are passed as they stand.
        getPresenter().reqActivityList("", mPage, PAGE_COUNT,"true");
    }

    @Override
    public void onDataResult(ActivityListBean dataBean) {
        // A page above 1 is a load-more result and is appended, e.g. mPage 3 adds its records
        // after pages 1 and 2; page 1 replaces whatever the adapter held.
        if (mPage > 1) {
            setLoadMore(mAdapter, dataBean.getRecords());
        } else {
            setLoadData(mAdapter, dataBean.getRecords());
        }
    }
}
