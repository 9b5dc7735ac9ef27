/*
 * Lists profit detail rows in pages of ten. The "type" extra chooses the toolbar title and is sent
 * with every page request. loadData passes the type and page to the presenter. The
 * getProfitDetails callback appends rows to baseEntities and advances page, using state held by
 * the list base class.
 */
package com.lanvevel.crmapp.ui.performance;

import android.content.Context;
import android.content.Intent;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.performance.ProfitDetailsBean;
import com.lanvevel.crmapp.bean.performance.ProfitListBean;
import com.lanvevel.crmapp.ui.performance.adapter.ProfitAdapter;
import com.lanvevel.crmapp.ui.performance.mvp.contract.PerformanceListContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.PerformanceListModel;
import com.lanvevel.crmapp.ui.performance.mvp.presenter.PerformanceListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益明细（预期/达成）
 */
public class ProfitActivity extends MvpBaseListTitleActivity<PerformanceListModel, PerformanceListContract.View, PerformanceListPresenter, ProfitDetailsBean> implements PerformanceListContract.View {

    /**
     * 收益明细 跳转
     */
    public static void jump(Context act, String type) {
        Intent intent = new Intent(act, ProfitActivity.class);
        // "1001" selects the expected-profit title in initView; any other value shows the
        // achieved-profit title.
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    @Override
    protected PerformanceListPresenter createPresenter() {
        return new PerformanceListPresenter();
    }

    @Override
    public int refreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int recyclerViewId() {
        return R.id.recyclerView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.profit_activity;
    }


    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        // Both indicators are stopped, since either refresh or load-more may have started the
        // request.
        refreshFinish();
        loadMoreFinish();
    }

    private String type;

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        // The caller must pass a non-null type, because equals is called on it directly.
        if (type.equals("1001")) {
            initToolbar(R.id.toolbar, "预期收益明细");
        } else {
            initToolbar(R.id.toolbar, "达成收益明细");
        }
        refreshData();
    }

    /**
     * 获取adapter
     */
    @Override
    public BaseListAdapter getAdapter() {
        // The adapter wraps baseEntities directly, so appended rows appear after
        // notifyDataSetChanged.
        return new ProfitAdapter(baseEntities);
    }

    /**
     * 是否需要分割线
     */
    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // The same type goes with every page, so refresh and load-more stay on one kind of profit.
        getPresenter().getProfitDetails(type, parameter);
    }

    //总条数
    private int totalRecord;
    //总页数
    private int totalPageNum;

    @Override
    public void getProfitDetails(ProfitListBean data) {
        // A null response changes nothing.
        if (data != null) {
            total = data.getTotal();
            List<ProfitDetailsBean> list = data.getRows();
            if (!list.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 10 gives 1 page, and 11 gives 2.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended and page is advanced only while page does not pass the page
                // count.
                if (totalPageNum >= page) {
                    baseEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view and keeps any earlier rows.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
