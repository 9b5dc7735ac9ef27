/*
 * Backs a quote-history list of QuoteHistoryBean items with the submarine_quote_history_item
 * layout; binding adds no per-item data, so every row shows the layout as inflated.
 */
package com.lanvevel.crmapp.ui.submarine.adapter;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.QuoteHistoryBean;

import java.util.List;

/**
 * 报价历史列表
 */
public class SubmarineQuoteHistoryRvAdapter extends BaseListAdapter<QuoteHistoryBean> {

    public SubmarineQuoteHistoryRvAdapter(List<QuoteHistoryBean> data) {
        super(R.layout.submarine_quote_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuoteHistoryBean item) {
    }
}
