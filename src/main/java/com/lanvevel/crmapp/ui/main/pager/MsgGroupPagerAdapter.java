/*
 * Feeds a three-tab pager: the title array fixes the page count, and getItem takes each page's
 * fragment from a MsgGroupFm cache whose indices 0 to 2 line up with the titles in order.
 */
package com.lanvevel.crmapp.ui.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MsgGroupPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles = new String[]{"好友聊天", "互动", "提醒"};
    private MsgGroupFm mFm = new MsgGroupFm();

    public MsgGroupPagerAdapter(FragmentManager fm) {
        super(fm);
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
        // The fallback "无" is used only when the title array is null or empty.
        return mTitles != null && mTitles.length != 0 ? mTitles[position] : "无";
    }
}
