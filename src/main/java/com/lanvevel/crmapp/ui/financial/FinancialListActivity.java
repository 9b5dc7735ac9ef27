/*
 * Shows a four-tab screen of financial-plan lists. initView builds one FinancialListFragment per
 * tab and pairs it by index with a tab title. Both lists go to a SectionsPagerAdapter that the
 * ViewPager pages through, and the TabLayout mirrors the pager. Callers open the screen with jump.
 */
package com.lanvevel.crmapp.ui.financial;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.financial.fragment.FinancialListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinancialListActivity extends FonBaseTitleActivity {

    /**
     * Starts the activity with a plain explicit intent and no extras, so each tab's filter is
     * fixed in initView rather than passed in.
     */
    public static void jump(Context act) {
        Intent intent = new Intent(act, FinancialListActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.financial_list_activity;
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private List<String> mTitleStrings;
    private List<Fragment> mFragmentList;

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar, "待跟进金融方案");

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Titles and fragments are matched by position, so a tab added, removed or moved must
        // change both lists at the same index.
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("未提交");
        mTitleStrings.add("未审核");
        mTitleStrings.add("已审核");
        mTitleStrings.add("全款购车");

        mFragmentList.add(FinancialListFragment.newInstance("40031001", "", false));
        mFragmentList.add(FinancialListFragment.newInstance("40031002", "", false));
        mFragmentList.add(FinancialListFragment.newInstance("40031003", "", false));
        // The first three tabs differ only in the first argument; this tab leaves it empty and
        // filters by the second argument instead.
        mFragmentList.add(FinancialListFragment.newInstance("", "90201001", false));

        // setupWithViewPager runs after the adapter is set, so the TabLayout builds its tabs from
        // the pager's pages.
        mSectionsPagerAdapter = new SectionsPagerAdapter(this.getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
