/*
 * Hosts the potential-customer list as four tabs, each a SubmarineListFragment for index 0 to 3,
 * plus two toolbar actions. One action opens SubmarineConditionQueryActivity with the last
 * ConditionQueryBean received over the EventBus. The other shows a popup of the sort options built
 * by initOrderData and posts the chosen StatusBean back on the EventBus.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.submarine.StatusBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.submarine.fragment.SubmarineListFragment;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.widget.StatusListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 潜客列表
 */
public class SubmarineActivityList extends FonBaseTitleActivity {
    /**
     * Null until a ConditionQueryBean event arrives; until then the filter screen is started with
     * a null extra.
     */
    private ConditionQueryBean conditionQuery;
    private List<Fragment> mFragmentList;
    private List<String> mTitleStrings;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Sort options shown by the popup, filled once by initOrderData.
     */
    private List<StatusBean> lists = new ArrayList<>();
    private StatusListPopupWindow mStatusListPopupWindow;

    public static void jump(Activity act) {
        Intent intent = new Intent(act, SubmarineActivityList.class);
        act.startActivity(intent);
    }

    /**
     * Returns null; this screen only wires tabs, toolbar and events.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before either popup is built, so lists already holds the four options.
        initOrderData();
        initToolbar3(R.id.toolbar, "潜客列表", "",null,
                v -> {
            Intent intent = new Intent(this, SubmarineConditionQueryActivity.class);
            intent.putExtra("bean", conditionQuery);
            startActivity(intent);
        },v -> {
            // The popup is also created right after this toolbar setup, so at click time the else
            // branch usually runs: dismiss, then show again.
            if (mStatusListPopupWindow == null){
                mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
            }else {
                mStatusListPopupWindow.dismiss();
            }
            // The x offset is two fifths of the screen width, e.g. 432 px on a 1080 px wide
            // screen.
            mStatusListPopupWindow.showAsDropDown(toolbar, ScreenUtils.getScreenWidth(this)*2/5,0);
        });

        mStatusListPopupWindow = new StatusListPopupWindow(this, lists);
        // Choosing an option closes the popup and broadcasts the StatusBean; this class does not
        // subscribe to StatusBean itself.
        mStatusListPopupWindow.setMyClickListener(new StatusListPopupWindow.MyClickListener() {
            @Override
            public void onClick(View view, StatusBean mStatusBean) {
                mStatusListPopupWindow.dismiss();
                EventBus.getDefault().post(mStatusBean);
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        mTitleStrings.add("全部");
        mTitleStrings.add("盲定");
        mTitleStrings.add("意向金客户");
        mTitleStrings.add("大定");
        // Fragment order must match mTitleStrings, so index 0 sits under the first title and so
        // on.
        mFragmentList.add(SubmarineListFragment.newInstance(String.valueOf(0), false));
        mFragmentList.add(SubmarineListFragment.newInstance(String.valueOf(1), false));
        mFragmentList.add(SubmarineListFragment.newInstance(String.valueOf(2), false));
        mFragmentList.add(SubmarineListFragment.newInstance(String.valueOf(3), false));
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleStrings);
        // A limit of 4 covers the three other pages, so switching tabs keeps every fragment alive.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        conditionQuery = bean;
    }
/*
* 建档时间 foundDate 后->先
计划跟进时间、前->后
实际跟进时间、后->先
分配时间、后->先
* */
    public  void initOrderData() {
        // The last argument is the field key each option sorts by; the label gives the direction.
        lists.add(new StatusBean("建档时间：后->先", false,"foundDate"));
        lists.add(new StatusBean("计划跟进时间：先->后", false,"planActionDate"));
        lists.add(new StatusBean("实际跟进时间：后->先", false,"factActionDate"));
        lists.add(new StatusBean("分配时间：后->先", false,"consultantAllotDate"));
    }

}
