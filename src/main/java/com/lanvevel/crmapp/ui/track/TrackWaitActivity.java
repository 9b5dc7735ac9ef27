/*
 * Shows clues awaiting follow-up in three tabs: to follow up, own overdue and team overdue. Each
 * tab is a WaitTrackListFragment built with the consultant and today/month values from the intent.
 * getClueTotal fetches the count for one tab and writes it into the matching entry of
 * mTitleStrings, the list given to the pager adapter, so the tab titles carry numbers. A toolbar
 * action opens ConditionQueryActivity with the current filter, and the ConditionQueryBean posted
 * back arrives through onEvent.
 */
package com.lanvevel.crmapp.ui.track;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.ui.track.fragment.WaitTrackListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 *  待跟进线索
 */
public class TrackWaitActivity extends FonBaseTitleActivity {

    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Never changed in this class, so every count request asks for page 1.
     */
    private int mPage = 1;  //当前页
    private List<Fragment> mFragmentList;
    /**
     * Filter last received from the condition screen; null until the first event, so counts start
     * without province or city.
     */
    private ConditionQueryBean conditionQuery;
    /**
     * Tab to open first; defaults to 1, the own-overdue tab, when the intent has no extra.
     */
    private int mEnterType;
    private String consultant;
    private String todayOrMonth;

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    /**
     * A new filter from the condition screen is stored and all three tab counts are reloaded with
     * its province and city, as the lists are.
     */
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        this.conditionQuery = bean;
        getClueTotal("0");
        getClueTotal("1");
        getClueTotal("2");
    }

    @Override
    protected void initDataBeforeView() {
        mEnterType = getIntent().getIntExtra("intent_extra_enter_type", 1);
        consultant = getIntent().getStringExtra("intent_consultant");
        todayOrMonth = getIntent().getStringExtra("todayOrMonth");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_wait_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar2(R.id.toolbar, "待跟进线索", "", null, view -> {
            Intent intent = new Intent(TrackWaitActivity.this, ConditionQueryActivity.class);
            intent.putExtra("bean", conditionQuery);
            startActivity(intent);
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("待跟进");
        mTitleStrings.add("本人逾期");
        mTitleStrings.add("团队逾期");
        // The first argument is the tab index and matches the type getClueTotal uses for the same
        // tab.
        mFragmentList.add(WaitTrackListFragment.newInstance(String.valueOf(0), false, consultant, todayOrMonth));
        mFragmentList.add(WaitTrackListFragment.newInstance(String.valueOf(1), false, consultant, todayOrMonth));
        mFragmentList.add(WaitTrackListFragment.newInstance(String.valueOf(2), false, consultant, todayOrMonth));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        // A limit of 3 covers both other pages, so they stay alive and switching tabs does not
        // recreate their lists.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mSectionsPagerAdapter);
        viewPager.setCurrentItem(mEnterType);
        // Linked after the adapter is set so the tabs take their titles from it.
        tabLayout.setupWithViewPager(viewPager);
        // The first of the three counts to succeed hides the loading layout.
        showLoadingLayout();
        getClueTotal("0");
        getClueTotal("1");
        getClueTotal("2");
    }

    /**
     * Requests one page of up to 10 clues for tab type "0", "1" or "2" only to read its total; any
     * other type sends no getMsgType.
     */
    private void getClueTotal(String type) {
        FonBaseObserver<TrackListBean> observer = new FonBaseObserver<TrackListBean>(context) {
            @Override
            public void onSucceedFon(String msg, TrackListBean o) {
                hideLoadingLayout();
                if (StringUtil.isEmpty(msg)) {
                    if (type.equals("0")) {
                        // A total of 12 for type "0" makes the first title "待跟进(12)"; the base
                        // word is rewritten each time, so repeated loads do not stack numbers.
                        mTitleStrings.set(0, "待跟进(" + o.total + ")");
                    } else if (type.equals("1")) {
                        mTitleStrings.set(1, "本人逾期(" + o.total + ")");
                    } else if (type.equals("2")) {
                        mTitleStrings.set(2, "团队逾期(" + o.total + ")");

                    }
                    // Tells the adapter the titles changed so the tabs can show the new counts.
                    mSectionsPagerAdapter.notifyDataSetChanged();
                }
            }
        };
        Map<String, String> parameter = new HashMap<>();
        // GHS counts by the user's employee number; GHSTDZ counts for the consultant from the
        // intent, narrowed to today or this month only when todayOrMonth is exactly "today" or
        // "month"; other roles send neither.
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
        switch (type) {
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
        // Province and city are each sent only when set, independently of each other.
        if (conditionQuery != null && !StringUtil.isEmpty(conditionQuery.getProviceId())) {
            parameter.put("province", conditionQuery.getProviceId());
        }
        if (conditionQuery != null && !StringUtil.isEmpty(conditionQuery.getCityId())) {
            parameter.put("city", conditionQuery.getCityId());
        }
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(mPage));
        AppApi.api().getClueList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }


}
