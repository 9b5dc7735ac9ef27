/*
 * Supplies a view pager with pages from a fragment list and tab titles from a second string list,
 * matched by position.
 */
package com.lanvevel.crmapp.ui.track.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Description: 横切换适配器
 */

public class SectionsPagerAdapter extends FragmentPagerAdapter {
    //所有的Fragment放到这里了
    List<Fragment> mFragments;
    //所有的标题放到这里了
    List<String> mTitleStrings;
    
    public SectionsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titleStrings) {
        super(fm);
        // Both lists are kept by reference. If the caller changes them later, the pager shows the
        // change once it is told to refresh.
        this.mFragments = fragments;
        this.mTitleStrings = titleStrings;
    }
    
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    
    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so the pager never asks getItem for a position.
        return mFragments == null ? 0 : mFragments.size();
    }
    
    
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title list gives a null title for the extra positions. For example,
        // three fragments with two titles leave the third tab untitled.
        if (mTitleStrings != null && mTitleStrings.size() > position) {
            return mTitleStrings.get(position);
        }
        return null;
    }
}
