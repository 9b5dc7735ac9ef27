/*
 * Shows a paged clue list whose server filters depend on the signed-in role in
 * CrmApp.sCurrentRole, the tab type passed to newInstance and an optional name-or-phone search.
 * loadData builds the query. getListSuccess appends each page of 10 rows and wires the row
 * buttons. The transfer button opens a dialog, and the broker chosen there receives that single
 * clue through the presenter. SampleEvent codes 999, 997 and 223 trigger a reload.
 */
package com.lanvevel.crmapp.ui.track.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.ui.track.adapter.TrackListAdapter;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackListContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackListModel;
import com.lanvevel.crmapp.ui.track.mvp.presenter.TrackListPresenter;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.dialog.TrackTurnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * function:线索列表
 *
 */

public class TrackListFragment extends MvpBaseListFragment<TrackListModel,
        TrackListContract.View, TrackListPresenter, TrackBean> implements
        TrackListContract.View {
    /**
     * Tab key from the arguments; loadData matches it as a string such as "0" to "6".
     */
    private String mType;
    private EditText etSearch;
    /**
     * Row count the server reports; used with the page size of 10 to derive totalPageNum.
     */
    private int totalRecord;
    private int totalPageNum;

    public TrackListFragment() {
    }

    public static TrackListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", type);
        TrackListFragment fragment = new TrackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.track_list_fragment;
    }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("intent_extra_enter_type");
        }

        super.initView(view);
        etSearch = (EditText) findView(R.id.head_et_search);
        View viewSearch = (View) findView(R.id.head_search);
        // Search just reloads; loadData reads the trimmed box text itself when it builds the
        // query.
        viewSearch.setOnClickListener(v -> {
            String name = etSearch.getText().toString().trim();
            refreshData();
        });

        refreshData();
    }


    @Override
    public BaseListAdapter getAdapter() {
        return new TrackListAdapter(baseEntities);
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
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected TrackListPresenter createPresenter() {
        return new TrackListPresenter();
    }

    @Override
    public void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // Role sets the base filter. For GHSTDZ and GHS the tab picks own clues versus team or
        // consultant clues. For ZCJJR and RZJJR the own-creation filter is always set and the tab
        // adds one status flag, with tab "5" adding none. Unknown roles or tabs add no filter.
        switch (CrmApp.sCurrentRole) {
            case "GHSTDZ":
                switch (mType) {
                    case "0":
                        parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
                        break;
                    case "1":
                        parameter.put("getMsgType", "team");
                        break;
                    default:
                }
                break;
            case "ZCJJR":
            case "RZJJR":
                parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
                //线索固定过滤条件
                switch (mType) {
                    //有效线索
                    case "0":
                        parameter.put("effective", "10011001");
                        break;
                    //完善中
                    case "1":
                        parameter.put("toBeImproved", "toBeImproved");
                        break;
                    //社区
                    case "2":
                        parameter.put("community", "community");
                        break;
                    //受保护
                    case "3":
                        parameter.put("protection", "protection");
                        break;
                    //当月创建
                    case "4":
                        parameter.put("createThisMonth", "createThisMonth");
                        break;
                    case "5":
                        break;
                    //失败
                    case "6":
                        parameter.put("failure", "failure");
                        break;
                    default:
                }
                break;
            case "GHS":
                //线索固定过滤条件
                switch (mType) {
                    case "0":
                        parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
                        break;
                    case "1":
                        parameter.put("clueConsultant", CrmApp.sUserBean.getEmployeeNo());
                        break;
                    default:
                }
                break;
            default:
        }

        // A blank or whitespace-only search adds no nameOrPhone key.
        String customerName = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(customerName)) {
            parameter.put("nameOrPhone", customerName);
        }
        // Page size 10 must match the divisor in getListSuccess's page count.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        getPresenter().getList(parameter);
    }

    @Override
    public void getListSuccess(TrackListBean bean) {
        if (bean != null) {
            // Total goes to the base class's total field for every non-null result, even an empty
            // one.
            total=bean.getTotal();
            List<TrackBean> list = bean.getRows();
            // An empty page shows the empty view and keeps rows already shown.
            if (!list.isEmpty()) {
                totalRecord = bean.getTotal();
                // Ceiling division: total 23 gives (23 + 10 - 1) / 10 = 3 pages. Rows are appended
                // only while page is at most that count, and page advances after each append.
                totalPageNum = (totalRecord + 10 - 1) / 10;
                if (totalPageNum >= page) {
                    baseEntities.addAll(list);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
        // The row button listener is set on each result, including a null one.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.filingText:
                    // Opens the filing screen with the tapped row's TrackBean.
                    IntentHelper.startSubmarineCreateActivity(context, (TrackBean) adapter.getItem(position));
                    break;
                case R.id.transferText:
                    // position indexes the whole list, not only the last loaded page
                    showTurnDialog(((TrackBean) adapter.getItem(position)).getCLUE_RECORD_ID());
                    break;
                default:
            }
        });
    }

    @Override
    public void assignClue2OtherSuccess(Object bean) {
        // Only shows a toast; the list is not reloaded here.
        ToastUtil.makeText(context, "线索转移成功");
    }

    //show转移弹出框
    private void showTurnDialog(String recodeId) {
        TrackTurnDialog dialog = new TrackTurnDialog(context);
        dialog.setOkClick(v -> {
            // OK with no brokerBean only shows a toast and leaves the dialog open.
            if (dialog.brokerBean == null) {
                ToastUtil.makeText(context, "请先查询经纪人");
                return;
            }
            List<String> data = new ArrayList<>();
            // One clue per transfer, wrapped in a list because AssignClueInfoDTO carries a list of
            // IDs.
            data.add(recodeId);
            assignClue2Other(data, dialog.brokerBean.getEmployeeNo());
            dialog.dismiss();
        });
        dialog.show();
    }

    //分配线索
    private void assignClue2Other(List<String> recordIds, String newConsultant) {
        // A null or empty ID list shows a toast and sends no request.
        if (recordIds != null && recordIds.size() > 0) {
            AssignClueInfoDTO params = new AssignClueInfoDTO();
            params.clueRecordIds = recordIds;
            params.consultant = newConsultant;
            getPresenter().assignClue2Other(params);
        } else {
            ToastUtil.makeText(context, "线索ID不能为空");
        }
    }

    @Subscribe
    public void onEvent(SampleEvent bean) {
        // Codes 999, 997 and 223 all reload the list; any other code is ignored.
        if (999 == bean.getCode()) {
            refreshData();
        } else if (997 == bean.getCode()) {
            refreshData();
        } else if (223 == bean.getCode()) {
            refreshData();
        }
    }
}
