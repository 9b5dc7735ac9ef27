/*
 * Generic base for list adapters built on BaseQuickAdapter with the stock BaseViewHolder;
 * subclasses supply the row layout and bind each row themselves.
 */
package com.app.kent.base.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表页的adapter基类，子类在convert里绑定每一行
 */
public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
