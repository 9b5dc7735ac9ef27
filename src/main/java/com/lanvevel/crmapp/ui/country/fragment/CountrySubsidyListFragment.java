/*
 * Shows a paged list of subsidy records filtered by the entry type given to newInstance. initView
 * reads that type and starts a refresh. loadData builds the query from the type and the inherited
 * page counter and hands it to the presenter, which answers through getCountrySubsidyList. That
 * callback appends rows to the shared baseEntities list the adapter was built over and advances
 * page, so the next load asks for the following page. A SampleEvent with code 1008 starts again
 * from the first page.
 */
package com.lanvevel.crmapp.ui.country.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.CountrySubsidyBean;
import com.lanvevel.crmapp.bean.country.CountrySubsidyListBean;
import com.lanvevel.crmapp.ui.country.adapter.CountrySubsidyListAdapter;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyListContract;
import com.lanvevel.crmapp.ui.country.mvp.model.CountrySubsidyListModel;
import com.lanvevel.crmapp.ui.country.mvp.presenter.CountrySubsidyListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CountrySubsidyListFragment extends MvpBaseListFragment<CountrySubsidyListModel, CountrySubsidyListContract.View, CountrySubsidyListPresenter, CountrySubsidyBean> implements CountrySubsidyListContract.View {

    /**
     * Entry type from the arguments. In loadData, "0" and "1" each pick one fixed subsidyStatus
     * code, while any other value or null sends no status filter.
     */
    private String mType;
    private int totalRecord; // 总共有多少条记录数
    private int totalPageNum; // 计算出一共有多少页

    /**
     * The type is stored under "intent_extra_enter_type", the key that initView reads back.
     */
    public static CountrySubsidyListFragment newInstance(String enterType, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", enterType);
        args.putBoolean("isNeedHeader", isNeedHeader);
        CountrySubsidyListFragment fragment = new CountrySubsidyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.country_subsidy_list_fragment;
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
    public BaseListAdapter getAdapter() {
        return new CountrySubsidyListAdapter(baseEntities, mType);
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected CountrySubsidyListPresenter createPresenter() {
        return new CountrySubsidyListPresenter();
    }

    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        // Ending the loading state also stops both the pull-to-refresh and the load-more
        // indicators, whichever one started the request.
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        if (!TextUtils.isEmpty(mType)) {
            switch (mType) {
                case "0":
                    parameter.put("subsidyStatus", "90181001");
                    break;
                case "1":
                    parameter.put("subsidyStatus", "90181002");
                    break;
            }
        }
        // Page size is fixed at 10, the same divisor getCountrySubsidyList uses to count pages.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));

        getPresenter().getCountrySubsidyList(parameter);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Set before super.initView and refreshData run, so mType is already known to anything
            // they build or request.
            mType = bundle.getString("intent_extra_enter_type");
        }
        super.initView(view);
        refreshData();
    }

    @Override
    public void getCountrySubsidyList(CountrySubsidyListBean data) {
        if (null != data) {
            total = data.getTotal();
            List<CountrySubsidyBean> rows = data.getRows();
            // An empty page shows the empty view and leaves page unchanged.
            if (rows.isEmpty()) {
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            } else {
                totalRecord = data.getTotal();
                // Ceiling division: a total of 25 gives (25 + 9) / 10 = 3 pages, and a total of 30
                // also gives 3.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended only while page is within the page count. With 3 pages, pages
                // 1 to 3 append, and page then becomes 4.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page = page + 1;
                }
            }
        }
    }

    // 收到事件 1008 后刷新列表
    @Subscribe
    public void onEvent(SampleEvent event) {
        if (1008 == event.getCode()) {
            // Resetting page first makes the reload's pageNum start again from 1.
            page = 1;
            refreshData();
        }
    }
}
