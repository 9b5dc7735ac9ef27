/*
 * Shows potential customers waiting for follow-up in four tabs, each a WaitSubmarineListFragment
 * given type "4" to "7", and labels the tab titles with counts fetched from the server.
 * getSubmarineTotal rebuilds the count request from shared state on each call: role and intent
 * extras choose the consultant, conditionQuery holds filters received over EventBus, and
 * customerName comes from a fragment through onFragment. Each of these updates calls
 * getSubmarineTotal again, so the titles follow the latest filters. A sort option picked from the
 * toolbar popup is posted on EventBus as a StatusBean, and the other toolbar action opens the
 * condition query screen with the current filters.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineWaitCountBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.submarine.fragment.WaitSubmarineListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.widget.StatusListPopupWindow;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubmarineWaitActivity extends FonBaseTitleActivity implements WaitSubmarineListFragment.FragmentListener {


    private int mPage = 1;
    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private StatusListPopupWindow mStatusListPopupWindow;
    /**
     * Enter type from the intent; initView turns values 4..7 into tab positions 0..3 and uses
     * lower values directly.
     */
    private int mEnter_type;
    private String orderByDates;
    /**
     * Null until the first ConditionQueryBean event arrives, so the first count request carries no
     * filter fields.
     */
    private ConditionQueryBean conditionQuery;
    /**
     * Sort options for the popup; initOrderData fills it before the popup is built with it.
     */
    private List<StatusBean> lists = new ArrayList<>();
    private String consultant;
    /**
     * Set only by onFragment; null or empty means the count is not narrowed by name.
     */
    private String customerName;
    private String todayOrMonth;

    @Override
    protected void initDataBeforeView() {
        mEnter_type = getIntent().getIntExtra("intent_extra_enter_type", 0);
        // consultant and todayOrMonth go to every fragment and, for the GHSTDZ role only, into the
        // count request.
        consultant = getIntent().getStringExtra("intent_consultant");
        todayOrMonth = getIntent().getStringExtra("todayOrMonth");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_wait_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initOrderData();
        initToolbar3(R.id.toolbar, "待跟进潜客", "", null, v -> {
            Intent intent = new Intent(this, SubmarineConditionQueryActivity.class);
            // The current filters are handed to the query screen, null before the first filter
            // event.
            intent.putExtra("bean", conditionQuery);
            intent.putExtra("ACTION_FROM", 10);
            startActivity(intent);
        }, v -> {
            // The popup is assigned later in initView, so when the user clicks, the field is set
            // and a showing popup is dismissed before it is shown again.
            if (mStatusListPopupWindow == null) {
                mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
            } else {
                mStatusListPopupWindow.dismiss();
            }
            // Integer math shifts the drop-down right by two fifths of the screen width: on a 1080
            // px screen the x offset is 1080*2/5 = 432.
            mStatusListPopupWindow.showAsDropDown(toolbar, ScreenUtils.getScreenWidth(this) * 2 / 5
                    , 0);
        });
        mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
        // Picking an option closes the popup, keeps its sort key in orderByDates and posts the
        // StatusBean on EventBus.
        mStatusListPopupWindow.setMyClickListener(new StatusListPopupWindow.MyClickListener() {
            @Override
            public void onClick(View view, StatusBean mStatusBean) {
                mStatusListPopupWindow.dismiss();
                orderByDates = mStatusBean.getOrderByDates();
                EventBus.getDefault().post(mStatusBean);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("1天内");
        mTitleStrings.add("3天内");
        mTitleStrings.add("7天内");
        mTitleStrings.add("全部");
        // Fragment order must match mTitleStrings, since getSubmarineTotal writes the counts into
        // the titles by index 0..3.
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(4), false, consultant, todayOrMonth));
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(5), false, consultant, todayOrMonth));
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(6), false, consultant, todayOrMonth));
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(7), false, consultant, todayOrMonth));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // With four pages, a limit of 4 keeps every fragment alive while the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        // Enter types 4..7 map to tab positions 0..3
        if (mEnter_type >= 4) {
            mEnter_type = mEnter_type - 4;
        }
        // For example type 6 becomes 2 and opens the third tab; the default 0 opens the first.
        viewPager.setCurrentItem(mEnter_type);
        tabLayout.setupWithViewPager(viewPager);
        // Hidden again by onSucceed or onFailed of the count request that follows.
        showLoadingLayout();
        getSubmarineTotal();
    }

    private void getSubmarineTotal() {
        // onStart and onFinish are empty; onSucceed and onFailed hide the loading layout.
        final XxBaseHttpObserver<SubmarineWaitCountBean> observer = new XxBaseHttpObserver<SubmarineWaitCountBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String msg, SubmarineWaitCountBean countBean) {
                hideLoadingLayout();
                // Indexes 0..3 follow the order the fragments were added, so each tab gets its own
                // count, e.g. a oneDay of 5 gives the first title "1天内(5)".
                mTitleStrings.set(0, "1天内(" + countBean.getOneDay() + ")");
                mTitleStrings.set(1, "3天内(" + countBean.getThreeDay() + ")");
                mTitleStrings.set(2, "7天内(" + countBean.getSevenDay() + ")");
                mTitleStrings.set(3, "全部(" + countBean.getTotal() + ")");
                // Tells the pager adapter its titles changed so the TabLayout set up with the
                // pager can redraw them.
                mSectionsPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errMsg) {
                // On failure the loading layout is hidden as well.
                hideLoadingLayout();
                ToastUtils.showCenter(SubmarineWaitActivity.this, errMsg);
            }
        };
        Map<String, String> parameter = new HashMap<>();
        // GHS and RZJJR count only through the logged-in user's employee number; GHSTDZ uses the
        // consultant from the intent and maps todayOrMonth "today" to "today" and "month" to
        // "thisMonth"; any other role sends no consultant.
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
        // Each filter field is added only when non-empty, so cleared fields drop out; some keys
        // differ from their getters, e.g. getProviceId goes under "province" and getIntentLevels
        // under "intentLevel".
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getProviceId())) {
            parameter.put("province", conditionQuery.getProviceId());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getCityId())) {
            parameter.put("city", conditionQuery.getCityId());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getPlanStatus())) {
            parameter.put("planStatus", conditionQuery.getPlanStatus());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getIntentLevels())) {
            parameter.put("intentLevel", conditionQuery.getIntentLevels());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getClueSource())) {
            parameter.put("clueSource", conditionQuery.getClueSource());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getClueSourceType())) {
            parameter.put("clueSourceType", conditionQuery.getClueSourceType());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getActiveCode())) {
            parameter.put("activeCode", conditionQuery.getActiveCode());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getActiveSource())) {
            parameter.put("activeSource", conditionQuery.getActiveSource());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getFoundDateBegin())) {
            parameter.put("foundDateBegin", conditionQuery.getFoundDateBegin());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getFoundDateEnd())) {
            parameter.put("foundDateEnd", conditionQuery.getFoundDateEnd());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getPlanActionDateBegin())) {
            parameter.put("planActionDateBegin", conditionQuery.getPlanActionDateBegin());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getPlanActionDateEnd())) {
            parameter.put("planActionDateEnd", conditionQuery.getPlanActionDateEnd());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getFactActionDateBegin())) {
            parameter.put("factActionDateBegin", conditionQuery.getFactActionDateBegin());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getFactActionDateEnd())) {
            parameter.put("factActionDateEnd", conditionQuery.getFactActionDateEnd());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getConsultantAllotDateBegin())) {
            parameter.put("consultantAllotDateBegin", conditionQuery.getConsultantAllotDateBegin());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getConsultantAllotDateEnd())) {
            parameter.put("consultantAllotDateEnd", conditionQuery.getConsultantAllotDateEnd());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getOrgId())) {
            parameter.put("orgId", conditionQuery.getOrgId());
        }
        if (conditionQuery != null && !TextUtils.isEmpty(conditionQuery.getConsultantId())) {
            parameter.put("consultantId", conditionQuery.getConsultantId());
        }
        if (!TextUtils.isEmpty(customerName)) {
            parameter.put("customerName", customerName);
        }
        AppApi.api().getSubmarineCount(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * Returning true opts this screen into EventBus, which the onEvent subscriber below needs.
     */
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        conditionQuery = bean;
        getSubmarineTotal();
    }

    @Override
    public void onFragment(Object object) {
        // The fragment must pass a String or null, since the cast throws on any other type; the
        // new name replaces the old one before the counts are reloaded.
        customerName = (String) object;
        getSubmarineTotal();
    }

    /**
     * The four options start unselected; the popup click stores each one's third value, its sort
     * key, in orderByDates.
     */
    public void initOrderData() {
        lists.add(new StatusBean("建档时间：后->先", false, "foundDate"));
        lists.add(new StatusBean("计划跟进时间：先->后", false, "planActionDate"));
        lists.add(new StatusBean("实际跟进时间：后->先", false, "factActionDate"));
        lists.add(new StatusBean("分配时间：后->先", false, "consultantAllotDate"));
    }
}
