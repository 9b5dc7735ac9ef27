/*
 * Builds a screen with a tab strip over a view pager whose pages come from SpreadPagerAdapter,
 * handing it the QR code string held in the app-wide CrmApp.sCommunityQrCodeBean. initView creates
 * the adapter, registers the tab listener and then links the tabs to the pager. The listener
 * rewrites each tab title bold when it is selected and normal when it is deselected, using one
 * shared SpannableStringBuilder.
 */
package com.lanvevel.crmapp.ui.main;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.main.pager.SpreadPagerAdapter;

public class SpreadFragment extends FonBaseFragment {

    /**
     * The arguments bundle is empty; initView reads its data from CrmApp instead.
     */
    public static SpreadFragment newInstance() {
        Bundle args = new Bundle();

        SpreadFragment fragment = new SpreadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Stays null when CrmApp.sCommunityQrCodeBean is null at initView time, and that null is then
     * passed on to the pager adapter.
     */
    String registeredAddress2Url;//推广码

    @Override
    public int getFragmentLayout() {
        return R.layout.spread_fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        TabLayout tab = findView(R.id.spread_tab);
        ViewPager vp = findView(R.id.spread_vp);
        if (CrmApp.sCommunityQrCodeBean != null) {
            registeredAddress2Url = CrmApp.sCommunityQrCodeBean.getQrCode();
        }
        SpreadPagerAdapter pagerAdapter = new SpreadPagerAdapter(getChildFragmentManager(),
                registeredAddress2Url);
        vp.setAdapter(pagerAdapter);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, 0);
            }

            // Reselecting an already selected tab leaves its title style as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab.setupWithViewPager(vp);
    }

    /**
     * typeface is a Typeface style value for StyleSpan, where 1 is bold and 0 is normal. The title
     * is read back from the adapter by tab position, so it is the page title for that position
     * that gets restyled.
     */
    private void setTabTextStyle(TabLayout.Tab tab, PagerAdapter pagerAdapter, int typeface) {
        CharSequence pageTitle = pagerAdapter.getPageTitle(tab.getPosition());
        // mSsb is shared by every call, so it is cleared first; otherwise the previous tab's text
        // would be appended to.
        mSsb.clear();
        mSsb.append(pageTitle);
        // The span covers the whole title, and an empty title gives a zero-length span.
        mSsb.setSpan(new StyleSpan(typeface), 0, pageTitle.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(mSsb);
    }
    private SpannableStringBuilder mSsb = new SpannableStringBuilder();

}
