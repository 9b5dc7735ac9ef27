/*
 * Runs the same paging as RefreshActivity, tied to a fragment's lifecycle. Four callbacks each
 * re-check whether the view exists and the fragment is resumed, visible to the user and not
 * hidden; the first time all hold, initEventAndData runs once. Paging state lives in mPage,
 * mLoadingMore and mRefreshFromPage exactly as in the activity, and the view search, load-more
 * ending and divider come from RefreshActivity's static helpers. onDestroyView clears everything
 * so a recreated view starts again from the first load.
 */
package com.galnovex.baselibrary.base.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded list fragment (the pages of the promotion tab): initEventAndData() runs the first
 * time the fragment is shown to the user with its view, not when a pager creates it in advance.
 * lazyLoad() requests page mPage of PAGE_COUNT rows; pulling the refresh layout (or onRefresh())
 * reloads page 1, the adapter's load-more (setOnLoadMoreListener(this, recyclerView)) asks for the
 * next one. Answers go to setLoadData (first page) or setLoadMore (next pages).
 */
public abstract class RefreshFragment<P extends BasePresenter> extends BaseFragment<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rows per page.
     */
    protected static final int PAGE_COUNT = 10;

    /**
     * Page to request next, 1 for the first.
     */
    protected int mPage = 1;

    private SmartRefreshLayout mRefreshView;
    private RecyclerView mListView;
    private boolean mViewReady;
    /**
     * Set before initEventAndData runs and cleared only with the view, so set-up happens once per
     * view.
     */
    private boolean mInitialized;
    private boolean mLoadingMore;
    private int mRefreshFromPage;

    /**
     * Requests page mPage.
     */
    protected abstract void lazyLoad();

    @Override
    void onViewReady() {
        mViewReady = true;
        initIfShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        initIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initIfShown();
    }

    private void initIfShown() {
        // Whichever condition becomes true last triggers it: a pager page created off screen is
        // resumed but has no visible hint, and setUserVisibleHint(true) on swiping to it starts
        // the set-up.
        if (mViewReady && !mInitialized && isResumed() && getUserVisibleHint() && !isHidden()) {
            // Set before the call so a nested call from initEventAndData cannot start it again.
            mInitialized = true;
            initEventAndData();
        }
    }

    @Override
    public void onDestroyView() {
        mViewReady = false;
        // Without these resets, a view rebuilt from the back stack would skip set-up and continue
        // from the old page.
        mInitialized = false;
        mLoadingMore = false;
        mPage = 1;
        mRefreshFromPage = 0;
        // Drops references to views that no longer exist.
        mRefreshView = null;
        mListView = null;
        super.onDestroyView();
    }

    /**
     * Finds the fragment's refresh layout and makes pulling it reload the first page.
     */
    protected void initRefreshLayout() {
        // Needs getView() to be set; unlike the activity version, it does not request a page
        // itself.
        mRefreshView = RefreshActivity.findView(getView(), SmartRefreshLayout.class);
        if (mRefreshView != null) {
            // paging is done by the adapter's load-more
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.setOnRefreshListener(refreshLayout -> onRefresh());
        }
    }

    /**
     * Finds the fragment's list and gives it a vertical layout when it has none.
     */
    protected void initRecyclerView() {
        mListView = RefreshActivity.findList(getView());
        if (mListView != null && mListView.getLayoutManager() == null) {
            mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Reloads from the first page; does nothing before the fragment has been set up.
     */
    public void onRefresh() {
        // A call before set-up is dropped, not kept for later.
        if (!mInitialized) {
            return;
        }
        mRefreshFromPage = mPage;
        mPage = 1;
        mLoadingMore = false;
        lazyLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before lazyLoad reads it; showErrorMsg takes it back on failure.
        mLoadingMore = true;
        mPage++;
        lazyLoad();
    }

    /**
     * Shows the first page; a page shorter than PAGE_COUNT is the last one.
     */
    protected <T> void setLoadData(BaseRVAdapter<T> adapter, List<T> data) {
        finishRefresh();
        mLoadingMore = false;
        mRefreshFromPage = 0;
        adapter.setNewData(data == null ? new ArrayList<>() : data);
        RefreshActivity.endLoadMore(adapter, data);
    }

    /**
     * Appends a further page.
     */
    protected <T> void setLoadMore(BaseRVAdapter<T> adapter, List<T> data) {
        mLoadingMore = false;
        if (data != null && !data.isEmpty()) {
            adapter.addData(data);
        }
        RefreshActivity.endLoadMore(adapter, data);
    }


    /**
     * A failed request also ends the refresh; a failed next page is asked again on the next
     * scroll to the end.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        finishRefresh();
        if (mLoadingMore) {
            mLoadingMore = false;
            mPage--;
            RefreshActivity.loadMoreFail(mListView);
        } else if (mRefreshFromPage > 0) {
            mPage = mRefreshFromPage;
            mRefreshFromPage = 0;
        }
    }

    private void finishRefresh() {
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.finishRefresh();
        }
    }

    /**
     * Adds a divider of the given colour and height (dp) below each row of the list.
     */
    protected void addItemDecoration(int colorRes, float heightDp) {
        if (mListView == null) {
            mListView = RefreshActivity.findList(getView());
        }
        // A detached fragment has no context, and then no divider is added.
        if (mListView != null && getContext() != null) {
            mListView.addItemDecoration(new RefreshActivity.ColorDivider(getContext(), colorRes, heightDp));
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Extras are copied only when a bundle is given; startActivity(cls) passes none.
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
