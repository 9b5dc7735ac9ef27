/*
 * Shows a quote-history list that is filled with five blank QuoteHistoryBean objects, which the
 * code marks as demo data. It makes no network requests and has no presenter. The refresh layout
 * is looked up but is given no listener, so pulling it loads nothing.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.QuoteHistoryBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineQuoteHistoryRvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SubmarineFragmentQuoteHistory extends FonBaseFragment {

    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private List<QuoteHistoryBean> mData = new ArrayList<>();

    static SubmarineFragmentQuoteHistory newInstance() {

        Bundle args = new Bundle();

        SubmarineFragmentQuoteHistory fragment = new SubmarineFragmentQuoteHistory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter because this tab never requests data.
        return null;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_quote_history_fragment;
    }

    @Override
    protected void initView(View view) {
        mSrl = findView(R.id.sub_qh_srl);
        // mSrl is kept only as a view reference, with no refresh or load-more handling attached.
        mRv = findView(R.id.sub_qh_rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {

        // demo数据
        mData.add(new QuoteHistoryBean());
        mData.add(new QuoteHistoryBean());
        mData.add(new QuoteHistoryBean());
        mData.add(new QuoteHistoryBean());
        mData.add(new QuoteHistoryBean());

        // The five entries are bound once, in initData, and are not changed afterwards.
        mRv.setAdapter(new SubmarineQuoteHistoryRvAdapter(mData));
    }
}
