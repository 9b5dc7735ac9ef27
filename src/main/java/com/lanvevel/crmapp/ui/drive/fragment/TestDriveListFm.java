/*
 * Lazily creates and caches the fragment for each of the three test-drive tabs by position, so
 * repeated calls for the same position return the same instance.
 */
package com.lanvevel.crmapp.ui.drive.fragment;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class TestDriveListFm  {
    private SparseArray<Fragment> mArray = new SparseArray<>();

    public Fragment getFragment(int pos) {
        Fragment fragment = mArray.get(pos);
        if (null == fragment) {
            switch (pos) {
                case 0:
                    fragment = DriveWaitPlanFragment.newInstance(1);
                    break;
                case 1:
                    fragment = DrivePlanFragment.newInstance(1);
                    break;
                case 2:
                    fragment = DriveCompleteFragment.newInstance(2);
                    break;
                default:
                    break;
            }
            // An unknown position maps to null. Because null is what gets cached, a later call
            // runs the switch again and returns null.
            mArray.put(pos, fragment);
        }

        return fragment;
    }
}
