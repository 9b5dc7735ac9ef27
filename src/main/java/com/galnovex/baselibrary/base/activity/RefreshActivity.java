/*
 * Drives paged loading for one list screen. initRefreshLayout, and any later pull, resets mPage to
 * 1, the adapter's end-of-list callback advances it, and the subclass's loadData() reads it to
 * request a page. The subclass passes the answer to setLoadData or setLoadMore, which stop the
 * spinner, fill the adapter and tell it whether more pages exist. showErrorMsg instead rolls mPage
 * back so the page count still matches the rows shown. The static helpers for finding views,
 * ending load-more and drawing dividers are shared with RefreshFragment.
 */
package com.galnovex.baselibrary.base.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged list screens: the screen's SmartRefreshLayout reloads the first page when
 * pulled, the adapter (setOnLoadMoreListener(this, recyclerView)) asks for the next page at the
 * end of the list. loadData() requests page mPage of PAGE_COUNT rows; the answer goes to
 * setLoadData (first page) or setLoadMore (next pages).
 */
public abstract class RefreshActivity<P extends BasePresenter> extends BaseActivity<P>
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
    /**
     * True from a next-page request until its answer or error, so showErrorMsg can tell a failed
     * next page from a failed refresh.
     */
    private boolean mLoadingMore;
    /**
     * The page that was current before the latest refresh, kept so a failed refresh can restore
     * it; 0 means no refresh is waiting for an answer.
     */
    private int mRefreshFromPage;

    /**
     * Requests page mPage.
     */
    protected abstract void loadData();

    /**
     * Finds the screen's refresh layout, makes pulling it reload the first page, and loads the
     * first page.
     */
    protected void initRefreshLayout() {
        // The layout must already be in the content view, otherwise nothing is found and pulling
        // does nothing.
        mRefreshView = findView(findViewById(android.R.id.content), SmartRefreshLayout.class);
        if (mRefreshView != null) {
            // paging is done by the adapter's load-more
            mRefreshView.setEnableLoadMore(false);
            mRefreshView.setOnRefreshListener(refreshLayout -> onRefresh());
        }
        onRefresh();
    }

    /**
     * Finds the screen's list and gives it a vertical layout when it has none.
     */
    protected void initRecyclerView() {
        mListView = findList(findViewById(android.R.id.content));
        if (mListView != null && mListView.getLayoutManager() == null) {
            mListView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * Reloads from the first page.
     */
    public void onRefresh() {
        // Captured before the reset: if page 3 was shown and the reload of page 1 fails,
        // showErrorMsg puts mPage back to 3 so the next load-more asks for page 4.
        mRefreshFromPage = mPage;
        mPage = 1;
        mLoadingMore = false;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        mLoadingMore = true;
        // Incremented before loadData so the subclass reads the new page; with page 1 shown it
        // asks for page 2, and a failure takes it back to 1.
        mPage++;
        loadData();
    }

    /**
     * Shows the first page; a page shorter than PAGE_COUNT is the last one.
     */
    protected <T> void setLoadData(BaseRVAdapter<T> adapter, List<T> data) {
        finishRefresh();
        mLoadingMore = false;
        // The refresh has succeeded, so a later error must not restore the old page.
        mRefreshFromPage = 0;
        adapter.setNewData(data == null ? new ArrayList<>() : data);
        // Gets the original data, so a null answer counts as a last page just like an empty one.
        endLoadMore(adapter, data);
    }

    /**
     * Appends a further page.
     */
    protected <T> void setLoadMore(BaseRVAdapter<T> adapter, List<T> data) {
        mLoadingMore = false;
        // An empty or null page adds nothing but still reaches endLoadMore, whose size check then
        // stops further requests; mPage keeps its increment.
        if (data != null && !data.isEmpty()) {
            adapter.addData(data);
        }
        endLoadMore(adapter, data);
    }

    /**
     * Ends the adapter's load more: a page shorter than PAGE_COUNT is the last one.
     */
    public static void endLoadMore(BaseQuickAdapter<?, ?> adapter, List<?> data) {
        // With 10 rows the adapter may ask again; with 7 it stops. A last page of exactly 10 rows
        // costs one more request, whose empty answer then ends it.
        if (data == null || data.size() < PAGE_COUNT) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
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
            // Undoes the increment of onLoadMoreRequested, so the next scroll to the end asks for
            // the same page.
            mPage--;
            loadMoreFail(mListView);
        } else if (mRefreshFromPage > 0) {
            mPage = mRefreshFromPage;
            mRefreshFromPage = 0;
        }
    }

    /**
     * Lets the list's adapter ask for the failed page again.
     */
    public static void loadMoreFail(RecyclerView list) {
        // A missing list, an unset adapter or one that is not a BaseQuickAdapter leaves nothing to
        // tell.
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<?, ?>) adapter).loadMoreFail();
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
        // Lets this be called before or without initRecyclerView; each call adds one more
        // decoration, so calling it twice reserves and paints two dividers.
        if (mListView == null) {
            mListView = findList(findViewById(android.R.id.content));
        }
        if (mListView != null) {
            mListView.addItemDecoration(new ColorDivider(this, colorRes, heightDp));
        }
    }

    /**
     * The list of a screen: the RecyclerView inside its refresh layout, else the first one.
     */
    public static RecyclerView findList(View root) {
        SmartRefreshLayout refreshLayout = findView(root, SmartRefreshLayout.class);
        // findView returns null for a null root, so without a refresh layout this falls through to
        // the first RecyclerView anywhere under root.
        RecyclerView list = findView(refreshLayout, RecyclerView.class);
        return list != null ? list : findView(root, RecyclerView.class);
    }

    /**
     * The first view of the given class in the tree under root (root included).
     */
    public static <V extends View> V findView(View root, Class<V> cls) {
        if (root == null) {
            return null;
        }
        // The root is tested before its children, and children in index order, so the match is the
        // first one in a depth-first walk.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Divider of one colour and height under every row but the last.
     */
    public static class ColorDivider extends RecyclerView.ItemDecoration {

        private final Paint mPaint = new Paint();
        private final int mHeight;

        public ColorDivider(Context context, int colorRes, float heightDp) {
            mPaint.setColor(ContextCompat.getColor(context, colorRes));
            mPaint.setStyle(Paint.Style.FILL);
            // Converts dp to pixels and never goes below one pixel: 0.3dp at density 1.0 rounds to
            // 0 and becomes 1, and 0.5dp at density 3.0 gives 1.5, which rounds to 2.
            mHeight = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    heightDp, context.getResources().getDisplayMetrics())));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            // With 5 items, positions 0 to 3 get the space and position 4 gets none; a view
            // without an adapter position, such as one being removed, gets none either.
            if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
                outRect.set(0, 0, 0, mHeight);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Same test as getItemOffsets, so paint only goes into space that was reserved.
                if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
                    continue;
                }
                // Starts below the child's bottom margin, where the offset reserved under the row
                // begins.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
