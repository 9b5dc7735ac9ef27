/*
 * Shows a paged, filterable list of clue records whose kind comes from the type string passed to
 * newInstance. initView reads that type, sets up the search button and starts the first refresh.
 * The inherited list machinery then calls loadData, which builds one request map from the current
 * page, the role, the type, the search box and each filter and sort field last delivered through
 * EventBus. Responses come back to setSubmarineList or queryPotenCusList, which append rows to the
 * inherited baseEntities and advance page. The filter and sort fields stay in effect between
 * refreshes until a new ConditionQueryBean or StatusBean event replaces them.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineRvAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineContractList;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineModelList;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarinePresenterList;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SubmarineListFragment extends MvpBaseListFragment<SubmarineModelList, SubmarineContractList.View, SubmarinePresenterList, SubmarineBean> implements SubmarineContractList.View {

    /**
     * Raw type argument; getPattern turns it into the case number that loadData switches on.
     */
    private String mType;
    private EditText etSearch;
    /**
     * Page count derived from the server total at 10 rows per page; it is compared with page to
     * decide whether a response is appended.
     */
    private int totalPageNum;
    private int totalRecord;

    /**
     * isNeedHeader is only stored in the arguments here and is not read anywhere in this class.
     */
    public static SubmarineListFragment newInstance(String type, boolean isNeedHeader) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_extra_enter_type", type);
        bundle.putBoolean("isNeedHeader", isNeedHeader);

        SubmarineListFragment fragment = new SubmarineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_list_fragment;
    }

    @Override
    protected SubmarinePresenterList createPresenter() {
        return new SubmarinePresenterList();
    }

    @Override
    public BaseListAdapter getAdapter() {
        return new SubmarineRvAdapter(baseEntities);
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
     * Stops both the pull-to-refresh and the load-more indicators whenever the base class hides
     * its loading layout, so neither spinner keeps running.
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
        // mType is set before super.initView and before refreshData, because loadData reads it
        // through getPattern.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("intent_extra_enter_type");
        }

        super.initView(rootView);
        etSearch = ((EditText) findView(R.id.head_et_search));
        View viewSearch = (View) findView(R.id.head_search);
        // loadData reads etSearch itself on every call, so a click only needs to restart loading,
        // and the search term also applies to every later page.
        viewSearch.setOnClickListener(v -> {
            String searchContent = etSearch.getText().toString().trim();
            refreshData();
        });
        // The first load starts as soon as the view is set up, without waiting for any filter
        // event.
        refreshData();
    }

    /**
     * Maps "0" to "3" onto 0 to 3; any other string gives -1, which matches no case in loadData,
     * so only the shared parameters are sent.
     */
    private int getPattern(String mType) {
        int switchCase = -1;
        switch (mType) {
            case "0":
                //全部线索
                switchCase = 0;
                break;
            case "1":
                //一阶线索
                switchCase = 1;
                break;
            case "2":
                //意向客户
                switchCase = 2;
                break;
            case "3":
                //商机客户
                switchCase = 3;
                break;
        }
        return switchCase;
    }

    @Override
    public void loadData() {
        // The page size of 10 must match the divisor used in setSubmarineList and
        // queryPotenCusList to compute totalPageNum.
        String limit = "10";
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", limit);
        parameter.put("pageNum", String.valueOf(page));

        // For the "GHS" role the query is limited to the signed-in user's employee number; other
        // roles send no consultant key.
        if (CrmApp.sCurrentRole.equals("GHS")) {
            parameter.put("consultant", CrmApp.sUserBean.getEmployeeNo());
        }

        int switchCase = getPattern(mType);
        // Exactly one type-specific key is added, and case 0 sends an empty queryDateType rather
        // than leaving the key out.
        switch (switchCase) {
            case 0: //全部线索
                parameter.put("queryDateType", "");
                break;
            case 1: //一阶线索
                parameter.put("isPhase1", "10041001");
                break;
            case 2: //意向客户
                parameter.put("isIntentionCustomer", "10041001");
                break;
            case 3: //商机客户
                parameter.put("bigOrder", "10041001");
                break;
        }

        // A non-blank search term is sent as customerName on both request paths.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            parameter.put("customerName", etSearch.getText().toString().trim());
        }

        // Each filter is added only when it is non-empty, so a filter cleared by a later
        // ConditionQueryBean event drops out of the request entirely.
        if (!TextUtils.isEmpty(province)) {
            parameter.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            parameter.put("city", city);
        }
        if (!TextUtils.isEmpty(planStatus)) {
            parameter.put("planStatus", planStatus);
        }
        if (!TextUtils.isEmpty(intentLevel)) {
            parameter.put("intentLevel", intentLevel);
        }
        if (!TextUtils.isEmpty(clueSource)) {
            parameter.put("clueSource", clueSource);
        }
        if (!TextUtils.isEmpty(clueSourceType)) {
            parameter.put("clueSourceType", clueSourceType);
        }
        if (!TextUtils.isEmpty(activeCode)) {
            parameter.put("activeCode", activeCode);
        }
        if (!TextUtils.isEmpty(activeSource)) {
            parameter.put("activeSource", activeSource);
        }

        if (!TextUtils.isEmpty(foundDateBegin)) {
            parameter.put("foundDateBegin", foundDateBegin);
        }
        if (!TextUtils.isEmpty(foundDateEnd)) {
            parameter.put("foundDateEnd", foundDateEnd);
        }
        if (!TextUtils.isEmpty(planActionDateBegin)) {
            parameter.put("planActionDateBegin", planActionDateBegin);
        }
        if (!TextUtils.isEmpty(planActionDateEnd)) {
            parameter.put("planActionDateEnd", planActionDateEnd);
        }

        if (!TextUtils.isEmpty(factActionDateBegin)) {
            parameter.put("factActionDateBegin", factActionDateBegin);
        }
        if (!TextUtils.isEmpty(factActionDateEnd)) {
            parameter.put("factActionDateEnd", factActionDateEnd);
        }
        if (!TextUtils.isEmpty(consultantAllotDateBegin)) {
            parameter.put("consultantAllotDateBegin", consultantAllotDateBegin);
        }
        if (!TextUtils.isEmpty(consultantAllotDateEnd)) {
            parameter.put("consultantAllotDateEnd", consultantAllotDateEnd);
        }
        // The sort value is kept in orderByDates but sent under the key orderByDate.
        if (!TextUtils.isEmpty(orderByDates)) {
            parameter.put("orderByDate", orderByDates);
        }

        // A blank search, or one that is not exactly 11 characters long, goes to getSubmarineList.
        // An 11-character all-digit term such as "12345678901" goes to queryPotenCusList with the
        // same map.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim()) || etSearch.getText().toString().trim().length() != 11) {
            getPresenter().getSubmarineList(parameter);
        } else {
            if (etSearch.getText().toString().trim().matches("^[0-9]*$")) {
                getPresenter().queryPotenCusList(parameter);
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
        // Only the four listed codes cause a refresh; any other SampleEvent is ignored.
        if (991 == event.getCode()) {
            refreshData();
        } else if (1011 == event.getCode()) {
            refreshData();
        } else if (997 == event.getCode()) {
            refreshData();
        } else if (1012 == event.getCode()) {
            refreshData();
        }
    }

    @Override
    public void setSubmarineList(SubmarineListBean data) {
        if (data != null) {
            // total, page, baseEntities and adapter are inherited. total is updated on each
            // non-null response, even when no rows are appended.
            total = data.getTotal();
            List<SubmarineBean> dataList = data.getRows();
            if (!dataList.isEmpty()) {
                totalRecord = data.getTotal();
                // This is ceiling division by the page size. A total of 25 gives (25 + 9) / 10 =
                // 3, so responses for pages 1 to 3 are appended and page then reaches 4, after
                // which nothing more is added.
                totalPageNum = (totalRecord + 10 - 1) / 10;

                // page advances only after rows are appended, so the next loadData asks for the
                // following page.
                if (totalPageNum >= page) {
                    baseEntities.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty row list shows the empty view and leaves page and baseEntities
                // unchanged.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void queryPotenCusList(SubmarineListBean data) {
        if (data != null) {
            total = data.getTotal();
            List<SubmarineBean> dataList = data.getRows();
            if (!dataList.isEmpty()) {
                totalRecord = data.getTotal();
                totalPageNum = (totalRecord + 10 - 1) / 10;

                if (totalPageNum >= page) {
                    baseEntities.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Filter values copied from the last ConditionQueryBean event; loadData sends each one only
     * when it is non-empty.
     */
    private String province;
    private String city;
    private String planStatus;
    private String intentLevel;
    private String clueSource;
    private String clueSourceType;
    private String activeCode;
    private String activeSource;
    private String foundDateBegin;
    private String foundDateEnd;
    private String planActionDateBegin;
    private String planActionDateEnd;
    private String factActionDateBegin;
    private String factActionDateEnd;
    private String consultantAllotDateBegin;
    private String consultantAllotDateEnd;

    /**
     * 筛选条件
     *
     * @param event EventBus
     */
    @Subscribe
    public void onEvent(ConditionQueryBean event) {
        // Every filter field is overwritten, so a filter missing from the new event clears the one
        // set before.
        province = event.getProviceId();
        city = event.getCityId();
        planStatus = event.getPlanStatus();
        intentLevel = event.getIntentLevels();
        clueSource = event.getClueSource();
        clueSourceType = event.getClueSourceType();
        activeCode = event.getActiveCode();
        activeSource = event.getActiveSource();
        foundDateBegin = event.getFoundDateBegin();
        foundDateEnd = event.getFoundDateEnd();
        planActionDateBegin = event.getPlanActionDateBegin();
        planActionDateEnd = event.getPlanActionDateEnd();
        factActionDateBegin = event.getFactActionDateBegin();
        factActionDateEnd = event.getFactActionDateEnd();
        consultantAllotDateBegin = event.getConsultantAllotDateBegin();
        consultantAllotDateEnd = event.getConsultantAllotDateEnd();

        // Reloads at once with the new filters.
        refreshData();
    }

    /**
     * Sort option from the last StatusBean event, kept across refreshes and pages.
     */
    private String orderByDates;

    /**
     * 排序方式
     *
     * @param event EventBus
     */
    @Subscribe
    public void onEvent(StatusBean event) {
        orderByDates = event.getOrderByDates();

        // Reloads so the new sort order takes effect.
        refreshData();
    }
}
