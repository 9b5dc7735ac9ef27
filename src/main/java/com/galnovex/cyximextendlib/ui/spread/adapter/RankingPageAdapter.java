/*
 * Serves fragment pages and their tab titles from two parallel lists, in the order addFragment
 * added them.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名的分页（内容排名、团队排名）
 */
public class RankingPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public RankingPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragment and title are appended together so index i of both lists stays paired; this does
     * not call notifyDataSetChanged, so pages are meant to be added before the adapter is
     * attached.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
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
        // Throws for a position past the last added title, like getItem.
        return mTitles.get(position);
    }
}
