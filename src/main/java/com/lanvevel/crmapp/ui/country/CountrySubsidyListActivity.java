/*
 * Shows subsidy orders on two tabs, "待上传" (not uploaded) and "已上传" (uploaded), in a ViewPager;
 * each tab is a CountrySubsidyListFragment, and an intent extra picks the tab that opens first.
 * Once the pager and tabs are built, getTotal asks the server for both counts and writes them into
 * the tab titles. getTotal runs again each time a SampleEvent with code 1009 arrives, so the
 * counts follow changes made on other screens.
 */
package com.lanvevel.crmapp.ui.country;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.CountrySubsidyNumBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.country.fragment.CountrySubsidyListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 国补资料上传提醒
 */
public class CountrySubsidyListActivity extends FonBaseTitleActivity {

    /**
     * Index of the tab to open first. When the extra is absent it defaults to 1, the uploaded tab.
     */
    private int mEnter_type;
    private List<Fragment> mFragmentList;
    /**
     * Tab titles, in the same order as mFragmentList. getTotal overwrites entries 0 and 1 in
     * place, so both lists must keep this two-item order.
     */
    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.country_subsidy_activity;
    }

    @Override
    protected void initDataBeforeView() {
        mEnter_type = getIntent().getIntExtra("intent_extra_enter_type",1);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the count request is made directly in getTotal.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"国补资料上传提醒");

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);

        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("待上传");
        mTitleStrings.add("已上传");

        // The status argument is the tab index as a string, "0" or "1"; the false flag is the same
        // for both tabs.
        mFragmentList.add(CountrySubsidyListFragment.newInstance(String.valueOf(0),false));
        mFragmentList.add(CountrySubsidyListFragment.newInstance(String.valueOf(1),false));

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),mFragmentList,mTitleStrings);
        viewPager.setAdapter(mSectionsPagerAdapter);
        // This has to follow setAdapter, because before that the pager has no pages to select.
        viewPager.setCurrentItem(mEnter_type);

        // With setupWithViewPager, TabLayout takes its tab labels from the adapter's page titles
        // and rebuilds them when the adapter reports a data change.
        tabLayout.setupWithViewPager(viewPager);
        // 获取国补单数量
        getTotal();
    }

    // 获取国补单数量
    private void getTotal(){
        FonBaseObserver<CountrySubsidyNumBean> observer = new FonBaseObserver<CountrySubsidyNumBean>(context) {
            @Override
            public void onSucceedFon(String msg, CountrySubsidyNumBean o) {
                // The loading layout is hidden on every success, even when the counts are then not
                // applied.
                hideLoadingLayout();
                // The counts are written only when msg is empty; otherwise the tabs keep their
                // plain labels.
                if (StringUtil.isEmpty(msg)){
                    // For example, counts of 3 and 5 give the titles "待上传（3）" and "已上传（5）".
                    mTitleStrings.set(0,"待上传（"+o.getNotUploadNum()+"）");
                    mTitleStrings.set(1,"已上传（"+o.getUploadNum()+"）");
                    mSectionsPagerAdapter.notifyDataSetChanged();
                }
            }
        };
        // Each call starts a new request, so events that arrive close together can overlap, and
        // whichever response lands last sets the titles.
        AppApi.api().getCountrySubsidyNum()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    protected boolean isEventBusOpen() {
        // Turns on the base class's event-bus handling, which the onEvent subscriber below relies
        // on.
        return true;
    }

    // 收到刷新事件后重新获取数量
    @Subscribe
    public void onEvent(SampleEvent event) {
        // Only code 1009 triggers a new count request; any other code is ignored.
        if (1009 == event.getCode()){
            getTotal();
        }
    }
}
