/*
 * Creates the detail-screen tab fragments on demand and caches them by position. The three ids
 * given to the constructor are handed to the fragments that need them. Positions 0 to 3 map to the
 * follow-up, test-drive, clue-source and receive-record tabs.
 */
package com.lanvevel.crmapp.ui.submarine.fragment;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

class SubmarineFm {

    private String mClueId;
    private String mUserId;
    private String mPotentialId;

    private SparseArray<Fragment> mArray = new SparseArray<>();

    public SubmarineFm(String clueId, String userId, String potentialId) {
        mClueId = clueId;
        mUserId = userId;
        mPotentialId = potentialId;
    }

    Fragment getFragment(int position) {
        Fragment fragment = mArray.get(position);
        // A position is built only when the cache has nothing for it, so later calls return the
        // same instance.
        if (fragment == null) {
            switch (position) {
                case 0:
                    // 跟进记录
                    fragment = SubmarineFragmentFuRecord.newInstance();
                    break;
                case 1:
                    // 试驾人
                    fragment = SubmarineFragmentTestDrive.newInstance(mUserId);
                    break;
                case 2:
                    // 线索来源
                    fragment = SubmarineFragmentClueSrc.newInstance(mClueId);
                    break;
                case 3:
                    // 接车记录
                    fragment = SubmarineFragmentReceiveRecord.newInstance(mPotentialId);
                    break;
                // For a position outside 0 to 3 the fragment stays null and that null is cached
                // and returned.
                default:
                    break;
            }
            mArray.put(position, fragment);

        }
        return fragment;
    }
}
