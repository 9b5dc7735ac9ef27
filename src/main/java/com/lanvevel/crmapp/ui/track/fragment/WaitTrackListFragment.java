/*
 * Shows a paged list of track records whose request parameters depend on the current role, the
 * entry type, an optional province/city filter and a search box. The static newInstance methods
 * store arguments that initView copies into fields; loadData turns those fields, the search text
 * and the current page into a map for TrackListPresenter. The presenter answers through
 * getListSuccess, which appends rows to the shared baseEntities list and advances page for the
 * next request. EventBus events trigger a reload, either for 999 or 997 codes or after a new
 * province/city filter.
 */
package com.lanvevel.crmapp.ui.track.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.ui.track.adapter.WaitTrackListAdapter;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackListContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackListModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WaitTrackListFragment extends MvpBaseListFragment<TrackListModel, TrackListContract.View, TrackListPresenter, TrackBean> implements TrackListContract.View {
    /**
     * 进入类型
     */
    private String mType;
    private EditText etSearch;
    private String province;
    private String city;
    /**
     * 当前总记录数
     */
    private int totalRecord;


    /**
     * 总页数
     */
    private int totalPageNum;

    public static WaitTrackListFragment newInstance(String type, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", type);
        args.putBoolean("isNeedHeader", isNeedHeader);

        WaitTrackListFragment fragment = new WaitTrackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String consultant;
    private String todayOrMonth;

    public static WaitTrackListFragment newInstance(String type, boolean isNeedHeader, String consultant) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", type);
        args.putString("intent_consultant", consultant);
        args.putBoolean("isNeedHeader", isNeedHeader);

        WaitTrackListFragment fragment = new WaitTrackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WaitTrackListFragment newInstance(String type, boolean isNeedHeader, String consultant, String todayOrMonth) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", type);
        args.putString("intent_consultant", consultant);
        args.putString("todayOrMonth", todayOrMonth);
        args.putBoolean("isNeedHeader", isNeedHeader);

        WaitTrackListFragment fragment = new WaitTrackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.track_wait_list_fragment;
    }

    @Override
    public BaseListAdapter getAdapter() {
        return new WaitTrackListAdapter(baseEntities, mType);
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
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
    protected TrackListPresenter createPresenter() {
        return new TrackListPresenter();
    }

    /**
     * Ends the pull-to-refresh and load-more indicators together with the base loading layout, so
     * neither keeps spinning once loading is hidden.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // GHS queries its own employee number; GHSTDZ queries the consultant passed to newInstance
        // and may add a today or month flag; any other role sends no clueConsultant.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            parameter.put("clueConsultant", CrmApp.sUserBean.getEmployeeNo());
        } else if ("GHSTDZ".equals(CrmApp.sCurrentRole)) {
            parameter.put("clueConsultant", consultant);
            if ("today".equals(todayOrMonth)) {
                parameter.put("today", todayOrMonth);
            } else if ("month".equals(todayOrMonth)) {
                parameter.put("month", todayOrMonth);
            }
        }
        if (!TextUtils.isEmpty(mType)) {
            // Only "0", "1" and "2" map to a getMsgType; any other non-empty type sends none.
            switch (mType) {
                case "0":
                    parameter.put("getMsgType", "queryFollow");
                    break;
                case "1":
                    parameter.put("getMsgType", "BeOverdue_Myself");
                    break;
                case "2":
                    parameter.put("getMsgType", "team_overdue");
                    break;
            }
        }
        // Empty or null province and city send no filter, so a ConditionQueryBean with cleared
        // values removes it.
        if (!TextUtils.isEmpty(province)) {
            parameter.put("province", province);
        }

        if (!TextUtils.isEmpty(city)) {
            parameter.put("city", city);
        }
        String customerName = etSearch.getText().toString().trim();

        if (!TextUtils.isEmpty(customerName)) {
            parameter.put("nameOrPhone", customerName);
        }

        // Page size 10 must match the divisor used for totalPageNum in getListSuccess.
        parameter.put("limit", "10");

        parameter.put("pageNum", String.valueOf(page));
        getPresenter().getList(parameter);
    }

    @Override
    protected void initView(View view) {
        // Arguments are copied into fields before super.initView, so mType and the filters are set
        // before base-class setup runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("intent_extra_enter_type");
            consultant = bundle.getString("intent_consultant");
            todayOrMonth = bundle.getString("todayOrMonth");
        }
        super.initView(view);
        etSearch = (EditText) findView(R.id.head_et_search);
        View viewSearch = (View) findView(R.id.head_search);
        viewSearch.setOnClickListener(v -> {
            String customerName = etSearch.getText().toString().trim();
            refreshData();
        });
        // etSearch is already found here, which loadData needs because it reads the search text
        // directly.
        refreshData();
    }

    @Override
    public void getListSuccess(TrackListBean bean) {
        if (bean != null) {
            total = bean.getTotal();
            List<TrackBean> rows = bean.getRows();
            // An empty page shows the empty view and leaves baseEntities and page unchanged.
            if (rows.isEmpty()) {
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            } else {
                //记录总记录数
                this.totalRecord = bean.getTotal();
                // Ceiling division by the page size: total 25 gives (25 + 9) / 10 = 3 pages, total
                // 30 gives 3, total 31 gives 4.
                this.totalPageNum = (totalRecord + 10 - 1) / 10;
                // Rows are appended only while page is at most totalPageNum, and page is
                // incremented so the next loadData requests the following page.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }
        }
    }

    /**
     * Required by TrackListContract.View; this list does nothing when it is called.
     */
    @Override
    public void assignClue2OtherSuccess(Object bean) {
    }

    @Subscribe
    public void onEvent(SampleEvent bean) {
        // Codes 999 and 997 both reload the list; any other code is ignored.
        if (999 == bean.getCode()) {
            refreshData();
        }else if (997 == bean.getCode()){
            refreshData();
        }
    }

    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        // The new province and city replace the previous ones and are read by loadData during the
        // reload.
        this.province = bean.getProviceId();
        this.city = bean.getCityId();
        refreshData();
    }
}
