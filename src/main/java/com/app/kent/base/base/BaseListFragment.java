/*
 * Adds the same paged list setup to BaseFragment, run from initView on the fragment's root view.
 * The refresh layout and RecyclerView ids come from the subclass; pull-to-refresh calls
 * refreshData, and load-more calls loadData while page has not passed total. page and total are
 * only reset or read here, so paging progress is driven by subclass code.
 */
package com.app.kent.base.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseListFragment<T> extends BaseFragment {


    public RecyclerView recyclerView;
    public BaseListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ArrayList<T> baseEntities = new ArrayList<>();
    public int page = 1;
    public int total = 1;


    @Override
    protected void initView(View rootLayout) {
        super.initView(rootLayout);
        // Looked up on the given root view, because the fragment's view is not attached to the
        // activity yet when initView runs from onCreateView.
        refreshLayout = rootLayout.findViewById(refreshLayoutId());

        refreshLayout.setEnableRefresh(isNeedRefresh());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                refreshData();
            }
        });

        refreshLayout.setEnableLoadMore(isNeedLoadMore());
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Once page exceeds total, load-more is switched off until refreshData enables it
                // again.
                if (page > total) {
                    loadMoreFinish();
                    refreshLayout.setEnableLoadMore(false);

                } else {
                    loadData();
                }
            }
        });

        adapter = getAdapter();

        recyclerView = rootLayout.findViewById(recyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (isNeedItemDecoration()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        recyclerView.setAdapter(adapter);
        if (adapter.getEmptyView() == null) {
            // Casts context to BaseActivity to get its empty view, so the host activity must be a
            // BaseActivity.
            adapter.setEmptyView(((BaseActivity) context).getEmptyView());
        }
    }

    public boolean isNeedItemDecoration() {
        return true;
    }

    public boolean isNeedRefresh() {
        return true;
    }

    public boolean isNeedLoadMore() {
        return true;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        page = 1;
        baseEntities.clear();
        // Unlike the activity version, this notifies the adapter right away, so old rows disappear
        // before loadData supplies new ones; the null check covers calls made before initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(isNeedLoadMore());
        }
    }

    public void refreshFinish() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    public void loadMoreFinish() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 获取列表ID
     */
    public abstract int recyclerViewId();

    /**
     * 获取adapter
     */
    public abstract BaseListAdapter getAdapter();


    /**
     * 加载数据
     */
    public abstract void loadData();


    /**
     * 刷新控件ID
     *
     * @return 刷新控件ID
     */

    public abstract int refreshLayoutId();

}
