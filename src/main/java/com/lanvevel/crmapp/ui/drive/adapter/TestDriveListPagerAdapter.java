/*
 * Supplies a three-tab pager for the test-drive lists, titled from mTitles, with each page's
 * fragment obtained by position from a TestDriveListFm instance.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanvevel.crmapp.ui.drive.fragment.TestDriveListFm;

/**
 * 试乘试驾列表 adapter
 */

public class TestDriveListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The array length fixes getCount() at 3, and positions 0 to 2 map to these titles in order.
     */
    private String[] mTitles = {"待计划", "计划中", "已执行"};

    /**
     * Holds a TestDriveListFm created with the adapter; getItem passes each page index to its
     * getFragment.
     */
    private com.lanvevel.crmapp.ui.drive.fragment.TestDriveListFm mFragmentManager = new TestDriveListFm();

    public TestDriveListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {

        if (mFragmentManager != null) {
            return mFragmentManager.getFragment(i);
        }

        return null;
    }

    @Override
    public int getCount() {
        if (mTitles != null) {
            return mTitles.length;
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (mTitles == null || mTitles.length == 0) {
            return "无";
        } else {
            return mTitles[position];
        }
    }
}
