/*
 * Shows leads to distribute in two tabs, one TrackDistributionFragment created with true and one
 * with false, and keeps the tab titles and the toolbar count current. getTotal requests one page
 * of the list for a filter type and reads only the returned total. Types 0 and 1 relabel the tabs,
 * and type 3 relabels the toolbar. Counts are fetched when the view is built and again whenever a
 * SampleEvent with code 888 arrives.
 */
package com.lanvevel.crmapp.ui.track;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.base.BaseTitleActivity;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.ui.track.fragment.TrackDistributionFragment;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 线索分配
 */
public class TrackDistributionActivity extends BaseTitleActivity {

    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private String consultant;

    //tab选择 0 广蔚 1 非广蔚
    private int mEnter_type;

    /**
     * Page number sent with every count request; nothing here advances it, since only the total is
     * read.
     */
    private int mPage = 1;

    /**
     * The count string goes into the toolbar title: "12" gives 线索分配（12）, while a null or empty
     * count gives the bare title.
     */
    public static void jump(Context context, String clue_count) {
        Intent i = new Intent(context, TrackDistributionActivity.class);
        i.putExtra("intent_extra_count", clue_count);
        context.startActivity(i);
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    protected void initView() {
        super.initView();
        String clue_count = getIntent().getStringExtra("intent_extra_count");
        initToolbar(R.id.toolbar, TextUtils.isEmpty(clue_count) ? "线索分配" : "线索分配（" + clue_count + "）");
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("广蔚线索");
        mTitleStrings.add("非广蔚线索");

        mFragmentList.add(TrackDistributionFragment.newInstance(true));
        mFragmentList.add(TrackDistributionFragment.newInstance(false));

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // mEnter_type is still its default 0 here, so the pager opens on the first tab.
        viewPager.setCurrentItem(mEnter_type);
        tabLayout.setupWithViewPager(viewPager);
        // The loading layout is hidden by the first count request that returns, whichever type it
        // is.
        showLoadingLayout();
        // Only the tab counts are fetched at start; the toolbar keeps the count passed to jump
        // until an 888 event requests type 3.
        getTotal("0");
        getTotal("1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_distribution_activity;
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        if (888 == event.getCode()) {
            getTotal("0");
            getTotal("1");
            getTotal("3");
        }
    }

    private void getTotal(String type) {
        FonBaseObserver<TrackListBean> observer = new FonBaseObserver<TrackListBean>(context) {
            @Override
            public void onSucceedFon(String message, TrackListBean object) {
                // A non-empty message leaves every title unchanged, though the loading layout is
                // still hidden.
                hideLoadingLayout();
                if (StringUtil.isEmpty(message)) {
                    if (type.equals("0")) {
                        mTitleStrings.set(0, "广蔚线索(" + object.total + ")");
                    } else if (type.equals("1")) {
                        mTitleStrings.set(1, "非广蔚线索(" + object.total + ")");
                    } else if (type.equals("3")) {
                        TextView tvTitle = toolbar.findViewById(R.id.baseTitleText);
                        // A total of 0 drops the bracketed count: 0 shows 线索分配 and 5 shows
                        // 线索分配（5）.
                        tvTitle.setText(object.total == 0 ? "线索分配" : "线索分配（" + object.total + "）");
                    }
                    // The title list is the one handed to the adapter, so changing an entry and
                    // then notifying the adapter is how a tab label updates.
                    mSectionsPagerAdapter.notifyDataSetChanged();
                }
            }
        };
        Map<String, String> parameter = new HashMap<>();
        parameter.put("getMsgType", "BeOverdue_Team");
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(mPage));
        // Type 3 adds no isGacNioSeries filter, unlike the two tab types.
        if (type.equals("0")) {
            parameter.put("isGacNioSeries", "true");
        } else if (type.equals("1")) {
            parameter.put("isGacNioSeries", "false");
        }
        AppApi.api().getClueList(parameter).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
