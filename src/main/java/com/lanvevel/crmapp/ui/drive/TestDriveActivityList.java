/*
 * Hosts a tabbed, paged list of test drives, with toolbar actions to add one and to open the
 * condition query screen. initView links a TabLayout to a ViewPager fed by
 * TestDriveListPagerAdapter and opens on the page named by the "type" extra. A tab listener
 * rewrites the selected tab's title in bold and the deselected one in normal style.
 */
package com.lanvevel.crmapp.ui.drive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDriveListPagerAdapter;

import org.greenrobot.eventbus.Subscribe;

public class TestDriveActivityList extends FonBaseTitleActivity {

    private int type = 0;
    private ConditionQueryBean conditionQuery;
    private SpannableStringBuilder mSsb = new SpannableStringBuilder();

    /**
     * jump adds no extras, so the list opens on page 0.
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, TestDriveActivityList.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_list_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar2(R.id.drive_list_tb, "试乘试驾", "新增", v -> {
            Intent intent = new Intent(this, TestDriveAddActivity.class);
            // The add screen reads "bean" as the customer it starts with (SubmarineDetailedBean): the list's
            // filter is not passed there, where it would fail the cast.
            startActivity(intent);
        }, v -> {
            Intent intent = new Intent(this, ConditionQueryActivity.class);
            startActivity(intent);
        });

        final TabLayout tab = findViewById(R.id.drive_tab);
        final ViewPager vp = findViewById(R.id.drive_vp);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        vp.setOffscreenPageLimit(3);
        // Falls back to 0 when the extra is absent; ViewPager clamps an index past the last page
        // to the last page.
        type = getIntent().getIntExtra("type", type);
        final TestDriveListPagerAdapter pagerAdapter = new TestDriveListPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Added before setupWithViewPager, so the selection made while the tabs are built and the
        // one from setCurrentItem both reach it.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab t) {

                setTabTextStyle(t, pagerAdapter, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
                setTabTextStyle(t, pagerAdapter, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {

            }
        });
        tab.setupWithViewPager(vp);
        vp.setCurrentItem(type);
    }

    /**
     * Rebuilds the one shared builder from the page title, so that title must not be null; the
     * span covers the whole title, e.g. 0 to 4 for a four-character title.
     */
    private void setTabTextStyle(TabLayout.Tab t, PagerAdapter pagerAdapter, int style) {
        CharSequence text = pagerAdapter.getPageTitle(t.getPosition());
        mSsb.clear();
        mSsb.append(text);
        mSsb.setSpan(new StyleSpan(style), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        t.setText(mSsb);
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    /**
     * Each ConditionQueryBean posted on EventBus replaces the one stored before.
     */
    @Subscribe
    public void onEvent(ConditionQueryBean bean) {
        this.conditionQuery = bean;
    }

}
