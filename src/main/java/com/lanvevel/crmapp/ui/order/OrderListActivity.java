/*
 * Shows the order list as four tabs that share one order status and differ only in the period key
 * given to each OrderListFragment: all, today, this week and this month. The toolbar action opens
 * a condition query screen seeded with the last ConditionQueryBean received over EventBus. The
 * allocation screen also returns here after a successful request made without a status.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.order.fragment.OrderListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：订单列表
 */
public class OrderListActivity extends FonBaseTitleActivity {

    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private String orderStatus;
    private ConditionQueryBean conditionQuery;

    public static void jump(Context act, String orderStatus) {
        Intent intent = new Intent(act, OrderListActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        act.startActivity(intent);
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_activity;
    }


    @Override
    protected void initView() {
        super.initView();
        // conditionQuery is null until the first ConditionQueryBean event arrives, so the first
        // opening of the query screen passes no bean.
        initToolbar2(R.id.toolbar, "订单列表", "", null, v -> {
            Intent intent = new Intent(this, ConditionQueryActivity.class);
            intent.putExtra("bean", conditionQuery);
            intent.putExtra("isOrderList", true);
            startActivity(intent);
        });

        orderStatus = getIntent().getStringExtra("orderStatus");
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("全部");
        mTitleStrings.add("今日");
        mTitleStrings.add("本周");
        mTitleStrings.add("本月");
        // Fragment order must match mTitleStrings by index, so the empty period key pairs with the
        // first title.
        mFragmentList.add(OrderListFragment.newInstance("", orderStatus, false));
        mFragmentList.add(OrderListFragment.newInstance("today", orderStatus, false));
        mFragmentList.add(OrderListFragment.newInstance("thisWeek", orderStatus, false));
        mFragmentList.add(OrderListFragment.newInstance("thisMonth", orderStatus, false));


        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        // A limit of 4 is more than the three other pages, so every tab fragment stays alive once
        // it has been created.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


    }


    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        conditionQuery = bean;
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }
}
