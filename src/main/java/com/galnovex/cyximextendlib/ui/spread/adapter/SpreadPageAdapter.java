/*
 * Serves fragment pages and tab titles from two parallel lists filled by addFragment, in the order
 * they were added.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销主页的分页：按加入的顺序显示各页与标题
 */
public class SpreadPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public SpreadPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns this so pages can be chained, as in adapter.addFragment(a, "A").addFragment(b, "B");
     * both lists grow together, and the pager is not notified.
     */
    public SpreadPageAdapter addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last added page throws, like getItem.
        return mTitles.get(position);
    }
}
