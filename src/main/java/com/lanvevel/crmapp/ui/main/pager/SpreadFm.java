/*
 * Builds and caches the two promotion tab fragments. The constructor reads the user's name,
 * account and position code from CrmApp.sUserBean once. The poster fragment receives these, with
 * the registration URL.
 */
package com.lanvevel.crmapp.ui.main.pager;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.lanvevel.crmapp.CrmApp;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.ActivityFragment;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.PosterFragment;

class SpreadFm {
    private SparseArray<Fragment> mArray = new SparseArray<>();
    /**
     * These stay "" when CrmApp.sUserBean is null at construction.
     */
    private String userName = "";
    private String userAccount = "";
    private String currentPositionCode = "";
    private String currentPositionName = "";
    private String registeredAddress2Url;

    public SpreadFm(String registeredAddress2Url){
        this.registeredAddress2Url = registeredAddress2Url;
        if (CrmApp.sUserBean != null) {
            this.userName = CrmApp.sUserBean.getUserName();
            this.userAccount = CrmApp.sUserBean.getUserAccount();
            this.currentPositionCode = CrmApp.sUserBean.getCurrentPositionCode();
            // Maps the position code to the display name passed to the poster; an unlisted code
            // leaves currentPositionName as "".
            switch (currentPositionCode) {
                case "GHS":
                    currentPositionName = "规划师";
                    break;
                case "GHSTDZ":
                    currentPositionName = "规划师团队长";
                    break;
                case "ZCJJR":
                    currentPositionName = "经纪人";
                    break;
                case "RZJJR":
                    currentPositionName = "自由出行顾问";
                    break;
            }
        }
    }
    /**
     * Index 0 gives the activity fragment and index 1 the poster fragment. The poster gets the
     * values captured by the constructor, so changes to CrmApp.sUserBean after that do not reach
     * it.
     */
    Fragment getFragment(int index) {
        Fragment fragment = mArray.get(index);
        if (fragment == null) {
            switch (index) {
                case 0:
                    fragment = new ActivityFragment();
                    break;
                case 1:
                    fragment = PosterFragment.newInstance(registeredAddress2Url, userName, userAccount, currentPositionName);
                    break;
                default:
                    break;
            }
            // Any other index caches null.
            mArray.put(index, fragment);
        }
        return fragment;
    }
}
