/*
 * Shows notices and bulletins in pages of ten. loadData sends the current page number to the
 * presenter. The queryBulletinList callback appends the returned rows to baseEntities and advances
 * page. The page, total, list and adapter it uses belong to the list base class. Ending the
 * loading state also ends both the pull-to-refresh and the load-more animations.
 */
package com.lanvevel.crmapp.ui.performance;

import android.content.Context;
import android.content.Intent;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.performance.BulletinBean;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.ui.performance.adapter.BulletinListAdapter;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinListContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.BulletinListModel;
import com.lanvevel.crmapp.ui.performance.mvp.presenter.BulletinListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知公告
 */
public class BulletinListActivity extends MvpBaseListTitleActivity<BulletinListModel, BulletinListContract.View, BulletinListPresenter, BulletinBean> implements BulletinListContract.View {

    /**
     * 通知公告 跳转
     */
    public static void jump(Context act) {
        Intent intent = new Intent(act, BulletinListActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BulletinListPresenter createPresenter() {
        return new BulletinListPresenter();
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
        return R.layout.bulletin_list_activity;
    }


    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "通知公告");
        refreshData();
    }

    /**
     * 获取adapter
     */
    @Override
    public BaseListAdapter getAdapter() {
        // The adapter is built on baseEntities itself, so addAll followed by notifyDataSetChanged
        // is enough to show new rows.
        return new BulletinListAdapter(baseEntities);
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
        // Must stay in step with the 10 used in the page count below.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        getPresenter().queryBulletinList(parameter);
    }

    //总条数
    private int totalRecord;
    //总页数
    private int totalPageNum;

    @Override
    public void queryBulletinList(BulletinListBean data) {
        // A null response leaves the list and page unchanged.
        if (data != null) {
            total = data.getTotal();
            List<BulletinBean> list = data.getRows();
            if (!list.isEmpty()) {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 23 gives (23 + 9) / 10 = 3 pages.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are added and page is advanced only while page is within the page count;
                // for 3 pages, a response while page is 4 is dropped.
                if (totalPageNum >= page) {
                    baseEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view, but rows already in the list stay.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
