/*
 * Shows a tabbed screen of contracts with two pages, each a ContractListFragment built from a
 * different code string. The static jump method opens it; initView builds the fragment and title
 * lists, gives them to a pager adapter and binds the tab bar to the pager. No presenter is used.
 */
package com.lanvevel.crmapp.ui.contract;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.contract.fragment.ContractListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理
 */

public class ContractsListActivity extends FonBaseTitleActivity {
    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Starts the screen with a plain intent carrying no extras, so the pages depend on nothing
     * passed in.
     */
    public static void jump(Context act){
        Intent intent=new Intent(act,ContractsListActivity.class);
        act.startActivity(intent);
    }
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contract_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"待跟进合同");
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager=findViewById(R.id.viewPager);
        // The two lists are paired by index: title 0 labels fragment 0, so entries must be added
        // to both in the same order.
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("待跟进");
        mTitleStrings.add("已完成");
        mFragmentList.add(ContractListFragment.newInstance("10041002", false));
        mFragmentList.add(ContractListFragment.newInstance("10041001", false));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
