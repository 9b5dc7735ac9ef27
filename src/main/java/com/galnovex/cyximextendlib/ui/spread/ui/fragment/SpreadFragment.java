/*
 * Hosts three tabbed content pages in a ViewPager tied to a sliding tab strip, and enlarges the
 * selected tab's title from 15 to 18. initEventAndData builds the page adapter, and
 * onHiddenChanged later reads it, so the adapter must exist before the fragment is shown again.
 * The static top-padding flag is set by the factory and read in onViewCreated, so it is shared by
 * every instance, not stored per fragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.SpreadPageAdapter;

public class SpreadFragment extends BaseFragment {

    @BindView(R2.id.tab)
    SlidingTabLayout mTab;
    @BindView(R2.id.vp)
    ViewPager mVp;
    @BindView(R2.id.ll_main)
    LinearLayout ll_main;


    SpreadPageAdapter adapter;
    /**
     * Static, so a value set by newInstance(boolean) stays in effect for every later instance,
     * including those made by the no-argument factory.
     */
    static boolean mIsTopPadding;

    /**
     * Leaves mIsTopPadding unchanged, so it keeps whatever the last newInstance(boolean) call set,
     * or false if there was none.
     */
    public static SpreadFragment newInstance() {
        SpreadFragment fragment = new SpreadFragment();
        return fragment;
    }

    public static SpreadFragment newInstance(boolean isTopPadding) {
        mIsTopPadding = isTopPadding;
        SpreadFragment fragment = new SpreadFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spread;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the first page each time the fragment becomes visible again, unless this falls
        // inside the fast-double-click window. The cast requires item 0 to stay a
        // HeadlinesFragment.
        if(!hidden&&!ClickFilterUtil.isFastDoubleClick()){
            HeadlinesFragment   mainFragment = (HeadlinesFragment) adapter.getItem(0);
            mainFragment.onRefresh();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //黑色字体
        StatusBarUtil.darkMode(getActivity(),true);
        // Adds status-bar padding only when the factory asked for it and the device is not MIUI 6
        // or later.
        if(mIsTopPadding){
            if(!StatusBarUtil.isMIUI6Later()){
                StatusBarUtil.setPadding(getContext(),getView());
            }
        }
    }

    @Override
    protected void initEventAndData() {

        adapter = new SpreadPageAdapter(getChildFragmentManager())
                .addFragment(new HeadlinesFragment(), "头条")
                .addFragment(new PosterFragment(), "海报")
                .addFragment(new ActivityFragment(), "活动");

        // With three pages, a limit of 3 keeps all of them alive, so switching tabs never
        // recreates a page.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(adapter);
        mTab.setViewPager(mVp);
        initTabStyle();
    }

    private void initTabStyle() {
        // Enlarges the initial tab's title here because onPageSelected fires only on later page
        // changes.
        mTab.getTitleView(mVp.getCurrentItem()).setTextSize(18);
        //添加页面滑动监听，动态计算tablayout字体大小
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //初始化tab字体
                for (int j = 0; j < mVp.getAdapter().getCount(); j++) {
                    mTab.getTitleView(j).setTextSize(15);
                }
                //切换大小
                mTab.getTitleView(mVp.getCurrentItem()).setTextSize(18);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
