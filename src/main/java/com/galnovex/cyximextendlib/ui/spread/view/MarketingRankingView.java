/*
 * Shows marketing rankings in a ViewPager. Sales managers get two switchable pages (content and
 * team) with tabs, and everyone else gets only the content page under a fixed title. The
 * constructor inflates the layout and links tab taps to the pager. initData must run before
 * refreshData, because it creates the fragments that refreshData forwards the chosen period to.
 * The view's Context must be a MarketingReportActivity, since its fragment manager hosts the
 * pages.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.adapter.RankingPageAdapter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingContentFragment;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingTeamFragment;

public class MarketingRankingView extends FrameLayout implements OnTabSelectListener {
    public static final String BROWSE = "browse";
    public static final String SHARE = "share";
    public static final String CONSULT = "consult";
    public static final String VISIT = "visit";
    private Context mContext;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mAdviserTitle;
    private RankingContentFragment contentFragment;
    private RankingTeamFragment teamFragment;

    private boolean isSalesManager;

    public MarketingRankingView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public MarketingRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then added as this FrameLayout's only child.
        // Its root layout params are therefore not applied from XML.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_marketing_ranking, null);
        mTabLayout = (SlidingTabLayout) layoutView.findViewById(R.id.mrv_tl_tabLayout);
        mViewPager = (ViewPager) layoutView.findViewById(R.id.mrv_vp_viewPager);
        mAdviserTitle = layoutView.findViewById(R.id.tv_adviserTitle);
        mTabLayout.setOnTabSelectListener(this);
        addView(layoutView);
    }

    @Override
    public void onTabSelect(int position) {
        // Keeps the pager in step when a tab is tapped. mTabLayout.setViewPager in initData
        // handles the other direction.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Builds a new adapter on each call, so the page set always matches the given role. The
     * sales-manager flag is stored for refreshData.
     */
    public void initData(boolean isSalesManager) {
        this.isSalesManager = isSalesManager;

        // The cast requires the view to be inflated with a MarketingReportActivity as its Context,
        // or it throws ClassCastException.
        FragmentManager fragmentManager = ((MarketingReportActivity) mContext).getSupportFragmentManager();

        RankingPageAdapter adapter = new RankingPageAdapter(fragmentManager);
        contentFragment = RankingContentFragment.newInstance(isSalesManager);
        adapter.addFragment(contentFragment, "内容排名");
        // Only sales managers get the team page, which needs the tab strip to switch pages. Other
        // users see the adviser title in place of the tabs.
        if (isSalesManager) {
            teamFragment = new RankingTeamFragment();
            adapter.addFragment(teamFragment, "团队排名");
            mAdviserTitle.setVisibility(GONE);
            mTabLayout.setVisibility(VISIBLE);
        } else {
            mAdviserTitle.setVisibility(VISIBLE);
            mTabLayout.setVisibility(GONE);
        }

        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

    }

    /**
     * Forwards the period chosen in the date picker (type, year, month or quarter) to the content
     * page and, for sales managers only, to the team page. contentFragment is null until initData
     * has run.
     */
    public void refreshData(int type, int year, int month) {
        contentFragment.reqRoleRSpread(type, year, month, isSalesManager);
        if (isSalesManager) {
            teamFragment.reqSelfCount(type, year, month);
        }

    }

}
