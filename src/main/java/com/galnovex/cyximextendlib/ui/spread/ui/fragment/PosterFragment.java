/*
 * Lets the user browse share posters in a looping banner pager and jump between three template
 * categories through a segmented tab bar. The poster list arrives from the presenter in
 * onPosterResult and is stored in mData. Both listeners read mData to keep tab and page in step:
 * swiping a page selects the tab for its template type, and picking a tab moves to the first
 * poster of that type. User details passed in through newInstance are kept in fields and forwarded
 * to CreatePosterActivity when a poster is created from the current page.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.PosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.PosterPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

/**
 * description ：分享海报Fragment
 */
public class PosterFragment extends RefreshFragment<PosterPresenter> implements PosterContract.View {

    @BindView(R2.id.pf_stl_title)
    SegmentTabLayout pfStlTitle;
    @BindView(R2.id.pf_vp_viewPager)
    BannerViewPager<PosterBean, PosterPagerAdapter> pfVpViewPager;
    /**
     * Tab order matters: index 0, 1 and 2 are mapped to template types 20311001, 20311002 and
     * 20311003 in the listeners and in initStlPos.
     */
    private String[] mTabTitle = {"品牌", "活动", "节日"};
    /**
     * Stays null until a non-empty poster list arrives; every reader checks it with Judge.isEmpty
     * first.
     */
    private List<PosterBean> mData;
    private String registeredAddress2Url;
    private String userName = "";
    private String userAccount = "";
    private String currentPositionName = "";

    public PosterFragment() {

    }

    /**
     * Packs the four values into the fragment arguments so that initEventAndData can read them
     * back.
     */
    public static PosterFragment newInstance(String url, String userName, String userAccount, String currentPositionName) {
        PosterFragment fragment = new PosterFragment();
        Bundle args = new Bundle();
        args.putString("registeredAddress2Url", url);
        args.putString("userName", userName);
        args.putString("userAccount", userAccount);
        args.putString("currentPositionName", currentPositionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster;
    }

    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        if (args != null) {
            // Each value falls back to an empty string when the key is absent.
            registeredAddress2Url = args.getString("registeredAddress2Url", "");
            userName = args.getString("userName", "");
            userAccount = args.getString("userAccount", "");
            currentPositionName = args.getString("currentPositionName", "");
        }
        initRefreshLayout();
        pfStlTitle.setTabData(mTabTitle);
        // Keeps the tab bar in sync with swipes; a template type outside the three known codes
        // leaves the current tab unchanged.
        pfVpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int type;
                if (Judge.isEmpty(mData)) {
                    return;
                }
                type = mData.get(i).getTemplateType();
                switch (type) {
                    case 20311001:
                        pfStlTitle.setCurrentTab(0);
                        break;
                    case 20311002:
                        pfStlTitle.setCurrentTab(1);
                        break;
                    case 20311003:
                        pfStlTitle.setCurrentTab(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Moves the pager to the first poster whose template type matches the tapped tab, e.g. tab
        // 1 on types [20311001, 20311002, 20311002] jumps to index 1; if no poster matches, the
        // page stays put.
        pfStlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int type;
                switch (position) {
                    case 0:
                        type = 20311001;
                        break;
                    case 1:
                        type = 20311002;
                        break;
                    case 2:
                        type = 20311003;
                        break;
                    default:
                        type = 20311001;
                        break;
                }
                if (Judge.isEmpty(mData)) {
                    return;
                }
                for (int i = 0; i < mData.size(); i++) {
                    if (type == mData.get(i).getTemplateType()) {
                        // Passing false switches pages without a scroll animation.
                        pfVpViewPager.setCurrentItem(i, false);
                        break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        getPresenter().reqPosterList();
    }

    @Override
    public void onPosterResult(List<PosterBean> posterData) {
        // An empty or null result leaves the previous mData and banner untouched.
        if (posterData != null && !posterData.isEmpty()) {
            mData = posterData;
            pfVpViewPager.setIndicatorVisibility(View.GONE)
                    .setAutoPlay(false)
                    .setCanLoop(true)
                    .setPageStyle(8)
                    .setPageMargin(BannerUtils.dp2px(18.0f))
                    .setHolderCreator(() -> {
                        PosterPagerAdapter adapter = new PosterPagerAdapter(getActivity());
                        return adapter;
                    })
                    .create(mData);
        }
        // Runs even when the result was empty; it then only returns early if mData was never
        // filled.
        initStlPos();
    }

    /**
     * Selects the first tab, in the fixed tab order, whose type occurs anywhere in mData, not the
     * type of the first poster, e.g. types [20311003, 20311002] select tab 1.
     */
    private void initStlPos() {
        int[] type = {20311001, 20311002, 20311003};
        if (Judge.isEmpty(mData)) {
            return;
        }
        for (int j = 0; j < type.length; j++) {
            for (int i = 0; i < mData.size(); i++) {
                int itemType = mData.get(i).getTemplateType();
                if (type[j] == itemType) {
                    pfStlTitle.setCurrentTab(j);
                    return;
                }
            }
        }
    }

    @OnClick({R2.id.pf_ll_created_myPoster, R2.id.pf_ll_goto_myPoster})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The two ids are checked separately, so each click takes exactly one of these branches.
        if (viewId == R.id.pf_ll_goto_myPoster) {
            startActivity(MyPosterActivity.class);
        }
        if (viewId == R.id.pf_ll_created_myPoster) {
            if (Judge.isEmpty(mData)) {
                return;
            }
            String imageUrl;
            int currIndex;
            if (mData.size() < pfVpViewPager.getCurrentItem()) {
                currIndex = 0;
            } else {
                currIndex = pfVpViewPager.getCurrentItem();
            }
            // The case URL of the chosen poster is passed to CreatePosterActivity as imageUrl,
            // together with the user fields read from the arguments.
            imageUrl = mData.get(currIndex).getCaseUrl();
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("registeredAddress2Url", registeredAddress2Url);
            bundle.putString("userName", userName);
            bundle.putString("userAccount", userAccount);
            bundle.putString("currentPositionName", currentPositionName);
            startActivity(CreatePosterActivity.class, bundle);
        }
    }

}
