/*
 * Feeds a two-tab promotion pager whose titles set the page count, handing fragment creation to a
 * SpreadFm built with the registration URL, so positions 0 and 1 map to the activity and poster
 * fragments.
 */
package com.lanvevel.crmapp.ui.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SpreadPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;
    private SpreadFm mFm;

    public SpreadPagerAdapter(FragmentManager fm, String registeredAddress2Url) {
        super(fm);
        // The cache, and with it the user details it reads, is created once per adapter.
        mFm = new SpreadFm(registeredAddress2Url);
        mTitles = new String[]{"活动", "海报"};
    }

    @Override
    public Fragment getItem(int position) {
        if (mFm != null) return mFm.getFragment(position);
        return null;
    }

    @Override
    public int getCount() {
        return mTitles != null ? mTitles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && mTitles.length != 0 ? mTitles[position] : "无";
    }
}
