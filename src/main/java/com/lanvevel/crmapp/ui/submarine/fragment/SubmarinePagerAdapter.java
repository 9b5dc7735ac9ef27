/*
 * Feeds a four-tab pager. The titles array fixes the tab count and labels, and the fragment for
 * each position comes from a SubmarineFm built once in the constructor with the clue, user and
 * potential ids.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SubmarinePagerAdapter extends FragmentStatePagerAdapter {

    private String mClueId;
    private String mUserId;
    private String mPotentialId;

    private String[] mTitles;


    private SubmarineFm mFragmentManager;

    public SubmarinePagerAdapter(FragmentManager fm, String clueId, String userId, String potentialId) {
        super(fm);

        this.mClueId = clueId;
        this.mUserId = userId;
        this.mPotentialId = potentialId;

        // The array length is the tab count that getCount returns, and its order sets the label
        // shown for each position passed to SubmarineFm.
        mTitles = new String[]{"跟进记录", "试乘试驾", "线索来源", "接待记录"};
        mFragmentManager = new SubmarineFm(mClueId, mUserId, mPotentialId);
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentManager != null ? mFragmentManager.getFragment(position) : null;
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
