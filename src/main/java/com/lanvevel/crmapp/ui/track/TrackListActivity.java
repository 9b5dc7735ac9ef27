/*
 * Builds the clue list screen for the current role in CrmApp.sCurrentRole. chooseTitle sets the
 * toolbar and tab titles, and initView draws those titles as a row of TextViews inside a
 * horizontal scroll view. initView then fills a ViewPager with one TrackListFragment page per
 * title. The text row is kept in step with the pager by hand: tapping a title moves the pager, and
 * paging recolours the titles and scrolls the row. A SampleEvent with code 995 calls getTotal,
 * which asks the server for the role's clue list, filtered by the event's text, and writes the
 * total into the toolbar title.
 */
package com.lanvevel.crmapp.ui.track;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.base.BaseTitleActivity;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.order.adapter.OrderTitleAdapter;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;
import com.lanvevel.crmapp.ui.track.fragment.TrackListFragment;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 线索主页
 */
public class TrackListActivity extends BaseTitleActivity {

    private List<String> mTitleStrings;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private int mPage = 1;  //当前页
    private List<Fragment> mFragmentList;
    /**
     * Page to open first, read from the intent extra "intent_extra_enter_type" (0 if absent) and
     * applied only after the adapter is set.
     */
    private int mEnter_type;

    /**
     * Tab captions set by chooseTitle for the current role; initView builds one TextView per
     * entry.
     */
    private String[] titles;
    private HorizontalScrollView tabScrollView;
    /**
     * The tab TextViews in page order: index i matches pager page i and view id 1000 + i.
     */
    private List<TextView> list;
    private LinearLayout linearlayout;

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(SampleEvent event) {
        // Only code 995 is handled; the event's message becomes the name-or-phone search text for
        // the count.
        if (995 == event.getCode()) {
            getTotal(event.getMsg());
        }
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        mEnter_type = getIntent().getIntExtra("intent_extra_enter_type", 0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.track_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        mFragmentList = new ArrayList<>();
        mTitleStrings = new ArrayList<>();
        tabScrollView = findViewById(R.id.hs);
        // chooseTitle must run before the loop below reads titles; it also sets up the toolbar.
        chooseTitle();
        linearlayout = findViewById(R.id.linearlayout);

        list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setText(titles[i]);
            // The id is offset by 1000 so the click handler can recover the page index, e.g. id
            // 1003 opens page 3.
            textView.setId(1000 + i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    viewPager.setCurrentItem(id - 1000);
                }
            });
            // The first tab starts highlighted and the rest greyed, until the pager reports a
            // position.
            if (i == 0) {
                textView.setTextColor(getColor(R.color.colorPrimary));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(getColor(R.color.color_999));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 20 left and right, 40 top and bottom.
            layoutParams.setMargins(20, 40, 20, 40);
            linearlayout.addView(textView, layoutParams);

            // With two titles each takes half the screen width so they fill the row; otherwise
            // each takes a quarter, so the seven-title roles overflow and the row must scroll,
            // e.g. a 1080-pixel screen gives 270-pixel tabs plus margins.
            if (titles.length == 2) {
                ViewGroup.LayoutParams layoutParam = textView.getLayoutParams();
                layoutParam.width = ScreenUtil.getScreenWidth(this) / 2;
                textView.setGravity(Gravity.CENTER);
            } else {
                ViewGroup.LayoutParams layoutParam = textView.getLayoutParams();
                layoutParam.width = ScreenUtil.getScreenWidth(this) / 4;
                textView.setGravity(Gravity.CENTER);
            }
            list.add(textView);

        }


        mFragmentList = new ArrayList<>();
        String sCurrentRole = CrmApp.sCurrentRole;
        int sCurrentRoleNum = -1;
        // The role is mapped to the same 0 to 3 numbers chooseTitle uses, so each known role gets
        // as many pages as it has titles: two for roles 0 and 3, seven for roles 1 and 2.
        switch (sCurrentRole) {
            case "GHSTDZ":
                sCurrentRoleNum = 0;
                break;
            case "ZCJJR":
                sCurrentRoleNum = 1;
                break;
            case "RZJJR":
                sCurrentRoleNum = 2;
                break;
            case "GHS":
                sCurrentRoleNum = 3;
                break;
        }
        switch (sCurrentRoleNum) {
            case 0:
                // Each page is given its own index as a string, counting from "0" in tab order.
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(0)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(1)));
                break;
            case 1:
            case 2:
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(0)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(1)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(2)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(3)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(4)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(5)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(6)));
                break;
            case 3:
                mTitleStrings.add("我创建的");
                mTitleStrings.add("我跟进的");
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(0)));
                mFragmentList.add(TrackListFragment.newInstance(String.valueOf(1)));
                break;
        }


        OrderTitleAdapter sectionsPagerAdapter = new OrderTitleAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(sectionsPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll frame, not only on a settled page; position is the
                // first page being displayed, so while dragging the highlight stays on the left
                // page until it leaves the screen.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setTextColor(getColor(R.color.colorPrimary));
                        list.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        list.get(i).setTextColor(getColor(R.color.color_999));
                        list.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                TextView textView = list.get(position);
                int widthSize = 10;
                // Scrolls the row so the highlighted title sits near its left edge, assuming every
                // title has its width: a 300-pixel title at position 2 gives (300 + 10) * 2 = 620.
                int scrollX = (textView.getWidth() + widthSize) * position;
                tabScrollView.scrollTo(scrollX, 0);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter so the index refers to an existing page.
        viewPager.setCurrentItem(mEnter_type);
    }


    /**
     * Fetches just the first page (limit 10, pageNum 1) of the role's clue list; only the server's
     * total is used, to title the toolbar.
     */
    private void getTotal(String customerName) {
        FonBaseObserver<TrackListBean> observer = new FonBaseObserver<TrackListBean>(context) {
            @Override
            public void onSucceedFon(String msg, TrackListBean o) {
                hideLoadingLayout();
                // The title changes only when the success message is empty.
                if (StringUtil.isEmpty(msg)) {
                    TextView textView = toolbar.findViewById(R.id.baseTitleText);
                    textView.setText("线索列表（" + o.getTotal() + "）");
                }
            }
        };
        Map<String, String> parameter = new HashMap<>();
        // The role decides the scope: GHS filters by the user's employee number as consultant,
        // ZCJJR and RZJJR as creator, and any other role asks for team clues.
        if ("GHS".equals(CrmApp.sCurrentRole)) {
            parameter.put("clueConsultant", CrmApp.sUserBean.getEmployeeNo());
        } else if ("ZCJJR".equals(CrmApp.sCurrentRole)) {
            parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
        } else if ("RZJJR".equals(CrmApp.sCurrentRole)) {
            parameter.put("clueCreatedBy", CrmApp.sUserBean.getEmployeeNo());
        } else {
            parameter.put("getMsgType", "team");
        }
        // An empty or null name leaves the count unfiltered.
        if (!TextUtils.isEmpty(customerName)) {
            parameter.put("nameOrPhone", customerName);
        }
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(1));
        AppApi.api().getClueList(parameter)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);

    }

    /**
     * 角色选择：按当前角色设置标题栏和标签标题
     */
    private void chooseTitle() {
        // A role outside the four cases sets no toolbar and leaves titles null.
        String sCurrentRole = CrmApp.sCurrentRole;
        int sCurrentRoleNum = -1;
        switch (sCurrentRole) {
            case "GHSTDZ":
                sCurrentRoleNum = 0;
                break;
            case "ZCJJR":
                sCurrentRoleNum = 1;
                break;
            case "RZJJR":
                sCurrentRoleNum = 2;
                break;
            case "GHS":
                sCurrentRoleNum = 3;
                break;
        }
        switch (sCurrentRoleNum) {
            case 0:
                // Only role 0 gets a toolbar action, which opens TrackDistributionActivity with an
                // empty string argument.
                initToolbar(R.id.toolbar, "线索列表","分配",view -> {TrackDistributionActivity.jump(TrackListActivity.this, "");});
                titles = new String[]{"我创建的", "团队线索"};
                break;
            case 1:
            case 2:
                initToolbar(R.id.toolbar, "线索列表");
                titles = new String[]{"有效", "待完善", "未注册社区", "即将过期", "本月", "全部", "失效"};
                break;
            case 3:
                initToolbar(R.id.toolbar, "线索列表");
                titles = new String[]{"我创建的", "我跟进的"};
                break;
            default:
                break;

        }
    }


}
