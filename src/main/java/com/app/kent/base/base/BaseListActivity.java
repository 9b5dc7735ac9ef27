/*
 * Turns a BaseActivity into a paged list screen. initView looks up the refresh layout and
 * RecyclerView by the ids that subclasses return, attaches the adapter from getAdapter, and wires
 * pull-to-refresh to refreshData and load-more to loadData. Paging relies on page and total, but
 * this class only resets page to 1 and never changes total, so moving through pages happens in
 * subclass code. refreshFinish and loadMoreFinish end the spinners once data arrives.
 */
package com.app.kent.base.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseListActivity<T> extends BaseActivity {


    public RecyclerView recyclerView;
    public BaseListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public ArrayList<T> baseEntities = new ArrayList<>();
    public int page = 1;
    public int total = 1;

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findViewById(refreshLayoutId());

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
                // Example: with total 3 and page 4, a load-more gesture ends the spinner and turns
                // load-more off instead of calling loadData; a later refresh turns it back on.
                if (page > total) {
                    loadMoreFinish();
                    refreshLayout.setEnableLoadMore(false);

                } else {
                    loadData();
                }
            }
        });

        adapter = getAdapter();

        recyclerView = findViewById(recyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (isNeedItemDecoration()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        recyclerView.setAdapter(adapter);
        // A default empty view is added only when the adapter has none, so a subclass can supply
        // its own.
        if (adapter.getEmptyView() == null) {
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
        // The list is cleared before loadData, but the adapter is not notified here, so old rows
        // stay on screen until the next update.
        baseEntities.clear();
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
     */
    public abstract int refreshLayoutId();


    /**
     * list刷新UI
     * @param baseLists 数据列表
     */
    public void updateListUI(ArrayList<T> baseLists) {

        // Replaces the whole list rather than appending; a null or empty argument leaves it empty,
        // and the adapter is notified in both cases.
        baseEntities.clear();
        if (baseLists != null && baseLists.size() > 0) {
            baseEntities.addAll(baseLists);

        }
        adapter.notifyDataSetChanged();
    }

}
