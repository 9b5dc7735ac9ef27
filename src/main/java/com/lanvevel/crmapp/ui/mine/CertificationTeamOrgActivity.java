/*
 * Shows a three-tab team screen for certified brokers. jump() starts it from any Context.
 * initView() builds two parallel lists, one of tab titles and one of fragments, and hands both to
 * a SectionsPagerAdapter on the ViewPager. It then binds the TabLayout to that pager.
 * initPresenter returns null, so this screen runs without a presenter.
 */
package com.lanvevel.crmapp.ui.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.mine.fragment.BrokerFissionFragment;
import com.lanvevel.crmapp.ui.mine.fragment.NurturingRelationshipFragment;
import com.lanvevel.crmapp.ui.mine.fragment.TeamOrgFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证经纪人的团队
 */

public class CertificationTeamOrgActivity extends FonBaseTitleActivity {

    /**
     * Pages for the ViewPager; entry i is shown under title i of mTitleStrings.
     */
    private List<Fragment> mFragmentList;
    /**
     * Tab titles, kept in the same order and length as mFragmentList.
     */
    private List<String> mTitleStrings;

    private SectionsPagerAdapter mSectionsPagerAdapter;


    public static void jump(Context act) {
        Intent intent = new Intent(act, CertificationTeamOrgActivity.class);
        act.startActivity(intent);
    }
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.certification_team_org_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        initToolbar(R.id.toolbar,"团队组织");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();

        // The order of these three titles must match the order of the fragments added below;
        // otherwise tabs show the wrong labels.
        mTitleStrings.add("经纪人裂变");
        mTitleStrings.add("组织架构");
        mTitleStrings.add("育成关系");

        // BrokerFissionFragment gets "1" here, while BrokerTeamOrgActivity passes "2" to the same
        // fragment.
        mFragmentList.add(BrokerFissionFragment.newInstance("1"));
        mFragmentList.add(TeamOrgFragment.newInstance());
        mFragmentList.add(NurturingRelationshipFragment.newInstance());
        // 设置适配器
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // 将TabLayout与ViewPager绑在一起
        tabLayout.setupWithViewPager(viewPager);
    }


}
