/*
 * Shows overdue leads on two tabs, the user's own and the team's, and keeps each tab title showing
 * the matching total fetched from the server. initView builds the toolbar, the sort popup and the
 * two list fragments, then requests both totals. The same pair of requests runs again whenever a
 * ConditionQueryBean event replaces the filter or a fragment reports a customer name through
 * onFragment. getSubmarineTotal builds each request from the role, the type, conditionQuery and
 * customerName as they stand at call time. A picked sort is broadcast on the EventBus as a
 * StatusBean instead of being applied here.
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
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;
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

public class SubmarineOverdueActivity extends FonBaseTitleActivity implements WaitSubmarineListFragment.FragmentListener {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Page number sent with each total request; nothing in this class changes it, so it stays 1.
     */
    private int mPage = 1;
    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;
    /**
     * Current filter set, null until the first ConditionQueryBean event, and while null no filter
     * keys are sent; it is also handed to the condition screen as the "bean" extra.
     */
    private ConditionQueryBean conditionQuery;
    private StatusListPopupWindow mStatusListPopupWindow;
    /**
     * Sort choices for the popup, filled by initOrderData before the popup is built.
     */
    private List<StatusBean> lists = new ArrayList<>();
    /**
     * Name search last reported by a fragment; it is sent only when non-empty.
     */
    private String customerName;
    /**
     * Index of the tab to open on; 0, the own-overdue tab, when the extra is absent.
     */
    private int mEnter_type;

    private String todayOrMonth;
    private String consultant;
    /**
     * Sort key of the last popup entry picked.
     */
    private String orderByDates;

    @Override
    protected void initDataBeforeView() {
        // Read before the views exist because initView passes consultant and todayOrMonth to the
        // fragments it creates.
        mEnter_type = getIntent().getIntExtra("intent_extra_enter_type", 0);
        consultant = getIntent().getStringExtra("intent_consultant");
        todayOrMonth = getIntent().getStringExtra("todayOrMonth");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the popup is created so that StatusListPopupWindow receives the filled
        // list.
        initOrderData();
        initToolbar3(R.id.toolbar, "待跟进潜客",
                "", null, v -> {
                    // The first toolbar action opens the condition screen with the current filter.
                    Intent intent = new Intent(this, SubmarineConditionQueryActivity.class);
                    intent.putExtra("bean", conditionQuery);
                    startActivity(intent);
                }, v -> {
                    // The second action shows the sort popup, dismissing an already-open instance
                    // first so showAsDropDown is not called on a window that is still showing.
                    if (mStatusListPopupWindow == null) {
                        mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
                    } else {
                        mStatusListPopupWindow.dismiss();
                    }
                    // The x offset is two fifths of the screen width in integer pixels, e.g. 1080
                    // * 2 / 5 = 432.
                    mStatusListPopupWindow.showAsDropDown(toolbar, ScreenUtils.getScreenWidth(this) * 2 / 5, 0);
                });
        // Created here so the listener below is attached to the instance that the sort action
        // later reuses.
        mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
        mStatusListPopupWindow.setMyClickListener(new StatusListPopupWindow.MyClickListener() {

            @Override
            public void onClick(View mView, StatusBean mStatusBean) {
                mStatusListPopupWindow.dismiss();
                // The pick is kept locally and broadcast as the StatusBean itself; this class has
                // no subscriber for StatusBean.
                orderByDates = mStatusBean.getOrderByDates();
                EventBus.getDefault().post(mStatusBean);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("本人逾期");
        mTitleStrings.add("团队逾期");
        // The type strings "1" and "2" match the values getSubmarineTotal uses, and the insertion
        // order makes tab 0 own overdue and tab 1 team overdue, which the title indices rely on.
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(1), false, consultant, todayOrMonth));
        mFragmentList.add(WaitSubmarineListFragment.newInstance(String.valueOf(2), false, consultant, todayOrMonth));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 2 keeps both pages alive while switching, so neither fragment is rebuilt on a
        // swipe.
        viewPager.setOffscreenPageLimit(2);
        // Set before setupWithViewPager so the tab strip starts on the same index.
        viewPager.setCurrentItem(mEnter_type);
        tabLayout.setupWithViewPager(viewPager);
        // Both requests call hideLoadingLayout, so the first response to arrive, success or
        // failure, removes the loading view.
        showLoadingLayout();
        getSubmarineTotal("1");
        getSubmarineTotal("2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_wait_activity;
    }


    /**
     * Loads the total count for the given type and shows it in the matching tab title.
     */
    private void getSubmarineTotal(final String type) {
        final XxBaseHttpObserver<SubmarineFuListBean> o = new XxBaseHttpObserver<SubmarineFuListBean>() {
            @Override
            public void onSucceed(String errMsg, SubmarineFuListBean o) {
                hideLoadingLayout();
                if (StringUtil.isEmpty(errMsg)) {
                    if (type.equals("0")) {
                        mTitleStrings.set(0, "待跟进(" + o.total + ")");
                    } else if (type.equals("1")) {
                        mTitleStrings.set(0, "本人逾期(" + o.total + ")");
                    } else if (type.equals("2")) {
                        mTitleStrings.set(1, "团队逾期(" + o.total + ")");
                    }
                    mSectionsPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                hideLoadingLayout();
                // On failure the server message is shown centred and the titles keep their
                // previous text.
                ToastUtils.showCenter(SubmarineOverdueActivity.this, errMsg);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        };
        Map<String, String> parameter = new HashMap<>();
        // Only the total is read from the reply, so the page size does not change the titles.
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(mPage));
        // GHS and RZJJR are limited to their own employee number. GHSTDZ uses the consultant from
        // the intent and adds queryDateType: "today" stays "today", "month" becomes "thisMonth",
        // and any other value adds nothing. Other roles send no consultant.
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

        // Each known type sets exactly one flag; any other string adds none.
        switch (type) {
            case "0":
                //待跟进
                parameter.put("queryNotAction", "1");
                break;
            case "1":
                //本人逾期
                parameter.put("queryBeOverdue", "1");
                break;
            case "2":
                //团队逾期
                parameter.put("queryTeamBeOverdue", "1");
                break;

        }
        // Each filter key is added only when conditionQuery exists and the field is non-empty, so
        // a field that was cleared drops its key from the next request.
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
        if (!TextUtils.isEmpty(customerName)) {
            parameter.put("customerName", customerName);
        }
        // Each call sends its own request, so the two totals can arrive in either order, and each
        // updates only its own title.
        AppApi.api().getSubmarineFuList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(o))
                .subscribe(o);
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(ConditionQueryBean mQueryBean) {
        // A new filter refreshes only the two totals here.
        conditionQuery = mQueryBean;
        getSubmarineTotal("1");
        getSubmarineTotal("2");
    }


    @Override
    public void onFragment(Object o) {
        // The fragment's Object is cast to String; null or an empty string removes the name
        // filter, because empty names are not sent.
        customerName = (String) o;
        getSubmarineTotal("1");
        getSubmarineTotal("2");
    }

    public void initOrderData() {
        // Called once from initView, and lists is never cleared, so a second call would add
        // duplicate entries.
        lists.add(new StatusBean("建档时间：后->先", false, "foundDate"));
        lists.add(new StatusBean("计划跟进时间：先->后", false, "planActionDate"));
        lists.add(new StatusBean("实际跟进时间：后->先", false, "factActionDate"));
        lists.add(new StatusBean("分配时间：后->先", false, "consultantAllotDate"));
    }
}
