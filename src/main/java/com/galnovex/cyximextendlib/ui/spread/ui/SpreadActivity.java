/*
 * Marketing home screen host: it sets the dark status-bar style, inflates activity_spread and
 * places a SpreadFragment into its contentLayout container, leaving the content and events to that
 * fragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.SpreadFragment;

/**
 * @类名:SpreadActivity
 * @Packagename:com.galnovex.cyximextendlib.ui.spread.ui
 * @描述: 营销主页
 */
public class SpreadActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spread;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is added from initToolbar, so contentLayout must already exist in
        // activity_spread at that point.
        transaction.add(R.id.contentLayout, SpreadFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void initEventAndData() {

    }
}
