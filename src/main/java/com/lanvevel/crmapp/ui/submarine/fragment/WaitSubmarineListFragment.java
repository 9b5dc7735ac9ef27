/*
 * Shows a paged list of follow-up records and fetches each page of 10 through
 * WaitSubmarinePresenter. The entry type, consultant and today/month scope come from the arguments
 * set by newInstance. loadData builds a request map from the user's role, the entry type, the
 * search box and the filter fields, and picks one of two presenter calls. The answer comes back
 * through getSubmarineFuList, which appends the rows and advances page. EventBus handlers
 * overwrite the filters or the sort order and then call refreshData, and the host activity must
 * implement FragmentListener.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineFuRvAdapter;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.contract.WaitSubmarineContract;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.model.WaitSubmarineModel;
import com.lanvevel.crmapp.ui.submarine.fragment.mvp.presenter.WaitSubmarinePresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WaitSubmarineListFragment extends MvpBaseListFragment<WaitSubmarineModel, WaitSubmarineContract.View,
        WaitSubmarinePresenter, SubmarineFuBean> implements WaitSubmarineContract.View {

    /**
     * Entry type code read from the arguments. getAdapter parses it to an int for the adapter,
     * with 0 when empty. loadData maps it to a query flag and sends types 4 to 7 to
     * getNewSubmarineFuList.
     */
    private String mType;
    /**
     * Consultant from the arguments, sent only when the current role is GHSTDZ.
     */
    private String consultant;
    private EditText etSearch;

    /**
     * Expected to be "today" or "month", which become queryDateType "today" or "thisMonth" for the
     * GHSTDZ role only; any other value adds nothing.
     */
    private String todayOrMonth;
    /**
     * The fields from here to orgId are filters that the ConditionQueryBean handler replaces all
     * together; loadData sends each one only when it is non-empty.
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
    private String consultantId;
    private String orgId;
    /**
     * Sort order from StatusBean, sent under the singular key "orderByDate".
     */
    private String orderByDates;

    /**
     * Both are recomputed from each non-empty response and are only used to decide whether the
     * returned rows belong to a page that exists.
     */
    private int totalRecord;
    private int totalPageNum;

    /**
     * The newInstance overloads store their values under the same argument keys that initView
     * reads back; a key that is not set comes back null there.
     */
    public static WaitSubmarineListFragment newInstance(String value, boolean isNeedHeader) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", value);
        args.putBoolean("isNeedHeader", isNeedHeader);
        WaitSubmarineListFragment fragment = new WaitSubmarineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WaitSubmarineListFragment newInstance(String value, boolean isNeedHeader, String consultant) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", value);
        args.putString("intent_consultant", consultant);
        args.putBoolean("isNeedHeader", isNeedHeader);
        WaitSubmarineListFragment fragment = new WaitSubmarineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that sets todayOrMonth, so only fragments built this way can send
     * queryDateType.
     */
    public static WaitSubmarineListFragment newInstance(String value, boolean isNeedHeader, String consultant, String todayOrMonth) {
        Bundle args = new Bundle();
        args.putString("intent_extra_enter_type", value);
        args.putString("intent_consultant", consultant);
        args.putBoolean("isNeedHeader", isNeedHeader);
        args.putString("todayOrMonth", todayOrMonth);
        WaitSubmarineListFragment fragment = new WaitSubmarineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected WaitSubmarinePresenter createPresenter() {
        return new WaitSubmarinePresenter();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.submarine_wait_list_fragment;
    }

    @Override
    public BaseListAdapter getAdapter() {
        // An empty type gives view type 0; a type that is not numeric would make Integer.valueOf
        // throw.
        return new SubmarineFuRvAdapter(baseEntities, StringUtil.isEmpty(mType) ? 0 : Integer.valueOf(mType));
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
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public void hideLoadingLayout() {
        // Ends both the pull-to-refresh and the load-more indicators, so whichever kind of request
        // has just finished, neither keeps spinning.
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    protected void initView(View view) {
        // The arguments are read before super.initView, so mType, consultant and todayOrMonth are
        // already set for getAdapter and loadData.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("intent_extra_enter_type");
            consultant = arguments.getString("intent_consultant");
            todayOrMonth = arguments.getString("todayOrMonth");
        }

        super.initView(view);
        etSearch = findView(R.id.head_et_search);
        View viewSearch = findView(R.id.head_search);
        // The trimmed keyword goes to the host activity first, then the list refreshes; loadData
        // reads the search box again on its own, so the keyword is not stored here.
        viewSearch.setOnClickListener(v -> {
            final String keyword = etSearch.getText().toString().trim();
            mFragmentListener.onFragment(keyword);
            refreshData();
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }


    @Override
    public void loadData() {
        // Page size is fixed at 10 and must match the 10 used to compute totalPageNum in
        // getSubmarineFuList.
        final Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(page));
        // Roles GHS and RZJJR see only the logged-in employee's records. GHSTDZ uses the
        // consultant argument plus an optional date scope. Any other role sends no consultant key
        // at all.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            parameter.put("consultant", CrmApp.sUserBean.getEmployeeNo());
        } else if ("RZJJR".equals(CrmApp.sCurrentRole)) {
            parameter.put("consultant", CrmApp.sUserBean.getEmployeeNo());
        } else if ("GHSTDZ".equals(CrmApp.sCurrentRole)) {
            parameter.put("consultant", consultant);
            if ("today".equals(todayOrMonth)) {
                parameter.put("queryDateType", "today");
            } else if ("month".equals(todayOrMonth)) {
                parameter.put("queryDateType", "thisMonth");
            }
        }
        // Types 0, 1 and 2 each set a single flag to "1", and types 4, 5 and 6 send day 1, 3 and
        // 7. Type 7 and any unlisted code, such as "3", add no extra key.
        switch (mType) {
            case "0": // 下次服务为空
                parameter.put("queryNotAction", "1");
                break;
            case "1": // 服务已过期
                parameter.put("queryBeOverdue", "1");
                break;
            case "2": // 团队服务已过期
                parameter.put("queryTeamBeOverdue", "1");
                break;
            case "4":
                parameter.put("day", "1");
                break;
            case "5":
                parameter.put("day", "3");
                break;
            case "6":
                parameter.put("day", "7");
                break;
            case "7":
                break;
        }

        if (!TextUtils.isEmpty(province)) {
            parameter.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            parameter.put("city", city);
        }
        if (!TextUtils.isEmpty(planStatus)) {
            parameter.put("planStatus", planStatus);
        }
        // Whitespace-only search text is trimmed to empty and is not sent, so it does not narrow
        // the result.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            parameter.put("customerName", etSearch.getText().toString().trim());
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
        if (!TextUtils.isEmpty(orderByDates)) {
            parameter.put("orderByDate", orderByDates);
        }
        if (!TextUtils.isEmpty(consultantId)) {
            parameter.put("consultantId", consultantId);
        }
        if (!TextUtils.isEmpty(orgId)) {
            parameter.put("orgId", orgId);
        }

        // Types 4 to 7 use the other endpoint with the same parameter map, and the result comes
        // back through the same view callback.
        if (mType.equals("4") || mType.equals("5") || mType.equals("6") || mType.equals("7")) {
            getPresenter().getNewSubmarineFuList(parameter);
        } else {
            getPresenter().getSubmarineFuList(parameter);
        }

    }

    /**
     * For example, a total of 23 gives (23 + 9) / 10 = 3 pages, so rows are appended for pages 1
     * to 3, and page moves to 4 after the third. A response whose page is past the computed count
     * is dropped without advancing. Empty rows show the empty view and leave page unchanged, and a
     * null bean changes nothing.
     */
    @Override
    public void getSubmarineFuList(SubmarineFuListBean submarineFuListBean) {
        if (submarineFuListBean != null) {
            total = submarineFuListBean.getTotal();
            final List<SubmarineFuBean> rows = submarineFuListBean.getRows();
            if (!rows.isEmpty()) {
                totalRecord = submarineFuListBean.getTotal();
                totalPageNum = (totalRecord + 10 - 1) / 10;
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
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
     * 回调
     */
    public FragmentListener mFragmentListener;

    /**
     * Gives the host activity the search keyword, passed as an Object.
     */
    public interface FragmentListener {
        void onFragment(Object object);
    }

    /**
     * Fails fast with IllegalArgumentException when the host does not implement FragmentListener,
     * so mFragmentListener is non-null for the search click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            mFragmentListener = (FragmentListener) context;
        } else {
            throw new IllegalArgumentException("Activity must implements FragmentListener");
        }
    }

    /**
     * Event codes 991, 1011, 997 and 1012 each trigger a refresh; any other code is ignored.
     */
    @Subscribe
    public void onEvent(SampleEvent event) {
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

    /**
     * Overwrites every filter from the bean, so a getter that returns null or empty clears that
     * filter and it is no longer sent. A single refresh follows the whole update.
     */
    @Subscribe
    public void onEvent(ConditionQueryBean conditionQueryBean) {
        province = conditionQueryBean.getProviceId();
        city = conditionQueryBean.getCityId();
        planStatus = conditionQueryBean.getPlanStatus();
        intentLevel = conditionQueryBean.getIntentLevels();
        clueSource = conditionQueryBean.getClueSource();
        clueSourceType = conditionQueryBean.getClueSourceType();
        activeCode = conditionQueryBean.getActiveCode();
        activeSource = conditionQueryBean.getActiveSource();
        foundDateBegin = conditionQueryBean.getFoundDateBegin();
        foundDateEnd = conditionQueryBean.getFoundDateEnd();
        planActionDateBegin = conditionQueryBean.getPlanActionDateBegin();
        planActionDateEnd = conditionQueryBean.getPlanActionDateEnd();
        factActionDateBegin = conditionQueryBean.getFactActionDateBegin();
        factActionDateEnd = conditionQueryBean.getFactActionDateEnd();
        consultantAllotDateBegin = conditionQueryBean.getConsultantAllotDateBegin();
        consultantAllotDateEnd = conditionQueryBean.getConsultantAllotDateEnd();
        consultantId = conditionQueryBean.getConsultantId();
        orgId = conditionQueryBean.getOrgId();
        refreshData();
    }

    /**
     * Changing the sort order refreshes the list and leaves the other filters as they are.
     */
    @Subscribe
    public void onEvent(StatusBean statusBean) {
        orderByDates = statusBean.getOrderByDates();
        refreshData();
    }

}
