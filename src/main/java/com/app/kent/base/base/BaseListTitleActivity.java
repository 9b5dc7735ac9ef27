/*
 * Base list screen that puts a RecyclerView inside a SmartRefreshLayout and uses its pull-down and
 * pull-up gestures for paging. initView finds both views by the ids that subclasses supply, wires
 * the gestures, and sets a vertical layout, an optional divider and a fallback empty view.
 * Pull-down goes through refreshData, which resets the page and clears the list before calling
 * loadData. Pull-up calls loadData only while page has not passed total. Subclasses end a request
 * with refreshFinish or loadMoreFinish and show results with updateListUI.
 */
package com.app.kent.base.base;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class BaseListTitleActivity<T> extends BaseTitleActivity {

    public RecyclerView recyclerView;//列表
    public BaseListAdapter adapter;//适配器
    public ArrayList<T> baseEntities = new ArrayList<>();
    /**
     * Paging cursor and page count compared in onLoadMore; because both start at 1, the first
     * pull-up still calls loadData.
     */
    public int page = 1;
    public int total = 1;

    public SmartRefreshLayout refreshLayout;//刷新视图

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = findViewById(refreshLayoutId());
        refreshLayout.setEnableRefresh(isNeedRefresh());//是否需要下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setEnableLoadMore(isNeedLoadMore());//是否需要上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Once page exceeds total, for example page 3 with total 2, the spinner stops and
                // pull-up is switched off until refreshData turns it back on.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//线性布局
        if (isNeedItemDecoration()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));//分割线
        }
        recyclerView.setAdapter(adapter);

        // Only fills in the host activity's empty view when the adapter has none, so an adapter's
        // own empty view wins; the cast requires context to be a BaseActivity.
        if (adapter.getEmptyView() == null) {//适配器没有空布局
            adapter.setEmptyView(((BaseActivity) context).getEmptyView());
        }
    }

    public abstract BaseListAdapter getAdapter();

    public abstract int recyclerViewId();

    public abstract int refreshLayoutId();

    //加载数据
    public abstract void loadData();

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Reset before loadData so the request starts from the first page with an empty list, then
        // re-enable load-more, which onLoadMore may have switched off.
        page = 1;
        baseEntities.clear();
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(isNeedLoadMore());
        }
    }

    /**
     * 刷新完成
     */
    public void refreshFinish() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();//刷新状态停止
        }
    }

    /**
     * 加载完成
     */
    public void loadMoreFinish() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 更新列表界面
     */
    public void updateListUI(ArrayList<T> addressEntities) {
        // Replaces rather than appends: a null or empty argument leaves the list empty when the
        // adapter is notified.
        baseEntities.clear();
        if (addressEntities != null && addressEntities.size() > 0) {
            baseEntities.addAll(addressEntities);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否需要条目分隔边框,默认需要
     */
    public boolean isNeedItemDecoration() {
        return true;
    }

    /**
     * 是否需要下拉刷新,默认需要
     */
    public boolean isNeedRefresh() {
        return true;
    }

    /**
     * 是否需要上拉加载更多,默认需要
     */
    public boolean isNeedLoadMore() {
        return true;
    }
}
