package com.galnovex.baselibrary.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Base adapter of the library's lists: a BRVAH adapter over one row layout whose rows are
 * BaseRVHolder. Subclasses fill a row in onBindVH, which also gets the row's position in the data.
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseRVHolder helper, T item) {
        // Layout position counts header views, and subtracting them gives the data index. With one
        // header, the first item has layout position 1 and gets 0.
        onBindVH(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected BaseRVHolder createBaseViewHolder(View view) {
        // Rows must be BaseRVHolder, so BRVAH is told how to build one from a row view.
        return new BaseRVHolder(view);
    }

    /**
     * Fills one row: holder of the row, its item and its position in the data.
     */
    public abstract void onBindVH(BaseRVHolder holder, T item, int position);
}
