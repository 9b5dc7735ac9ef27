/*
 * Lazily creates and caches the three message tab fragments by index, so each position reuses the
 * same instance after its first request.
 */
package com.lanvevel.crmapp.ui.main.pager;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;

class MsgGroupFm {
    private SparseArray<Fragment> mArray = new SparseArray<>();

    Fragment getFragment(int index) {
        Fragment fragment = mArray.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new ConversationFragment();
                    break;
                case 1:
                    fragment = MessageListFragment.newInstance("1", true);
                    break;
                case 2:
                    fragment = MsgFragment.newInstance();
                    break;
                default:
                    break;
            }
            // An index outside 0 to 2 stores and returns null, so each such lookup repeats the
            // switch.
            mArray.put(index, fragment);
        }
        return fragment;
    }
}
