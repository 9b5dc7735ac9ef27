/*
 * Shows a paged list of records that can be filtered only by the customer-name search box.
 * initView sets up the search button and starts the first refresh. The inherited list machinery
 * then calls loadData, which sends the page, a page size of 10 and an optional customerName to the
 * presenter's queryMyRecordList. The presenter replies through queryMyRecordList on this view,
 * which appends the rows to the inherited baseEntities and advances page while pages remain.
 * EventBus codes 1011 and 997 restart loading from outside.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.RecordBean;
import com.lanvevel.crmapp.bean.submarine.RecordListBean;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineReceiveRecordListAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveRecordListContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReceiveRecordlListModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineReceiveRecordListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 接待记录
 */
public class SubmarineReceiveRecordListFragment extends MvpBaseListFragment<SubmarineReceiveRecordlListModel, SubmarineReceiveRecordListContract.View, SubmarineReceiveRecordListPresenter, RecordBean> implements SubmarineReceiveRecordListContract.View {

    private String mType;
    private EditText etSearch;
    private int totalPageNum;
    private int totalRecord;
    private int loadDataType;

    /**
     * Only isNeedHeader is stored; no type or id is passed, so every instance runs the same record
     * query apart from the search term.
     */
    public static SubmarineReceiveRecordListFragment newInstance(boolean isNeedHeader) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedHeader", isNeedHeader);

        SubmarineReceiveRecordListFragment fragment = new SubmarineReceiveRecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_list_receive_record_fragment;
    }

    @Override
    protected SubmarineReceiveRecordListPresenter createPresenter() {
        return new SubmarineReceiveRecordListPresenter();
    }

    @Override
    public BaseListAdapter getAdapter() {
        return new SubmarineReceiveRecordListAdapter(baseEntities);
    }

    @Override
    public int refreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int recyclerViewId() {
        return R.id.recyclerView;
    }

    /**
     * Ends both the refresh and load-more spinners whenever the base class hides its loading
     * layout.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        etSearch = ((EditText) findView(R.id.head_et_search));
        View viewSearch = (View) findView(R.id.head_search);
        // loadData reads etSearch itself each time, so a click only restarts loading and the term
        // stays in effect for later pages.
        viewSearch.setOnClickListener(v -> {
            String searchContent = etSearch.getText().toString().trim();
            refreshData();
        });
        refreshData();
    }

    @Override
    public void loadData() {
        // The page size of 10 must equal the divisor used to compute totalPageNum in
        // queryMyRecordList.
        String limit = "10";
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", limit);
        parameter.put("pageNum", String.valueOf(page));

        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            parameter.put("customerName", etSearch.getText().toString().trim());
        }

        // Every search goes to this one presenter call, whatever its length or characters.
        getPresenter().queryMyRecordList(parameter);
    }

    @Override
    public void queryMyRecordList(RecordListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<RecordBean> dataList = data.getRows();
            if (!dataList.isEmpty()) {
                totalRecord = data.getTotal();
                // This is ceiling division. A total of 11 gives (11 + 9) / 10 = 2 pages, so rows
                // are appended for pages 1 and 2 and later responses are not added.
                totalPageNum = (totalRecord + 10 - 1) / 10;

                if (totalPageNum >= page) {
                    baseEntities.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // page advances only after rows are appended, so the next loadData requests
                    // the following page.
                    page++;
                }
            } else {
                // An empty row list shows the empty view and leaves page and the list untouched.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新列表
     *
     * @param event EventBus
     */
    @Subscribe
    public void onEvent(SampleEvent event) {
        // Only codes 1011 and 997 refresh this list; other SampleEvent codes are ignored.
        if (1011 == event.getCode()) {
            refreshData();
        } else if (997 == event.getCode()) {
            refreshData();
        }
    }
}
