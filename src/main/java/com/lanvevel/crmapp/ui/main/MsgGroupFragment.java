/*
 * Shows the messaging screen as a tab strip over a ViewPager fed by MsgGroupPagerAdapter. The
 * selected tab's title is bolded, and the top-right button is shown only while the first tab is
 * selected. The button opens a MsgPopupWindow built from the two entries that initMsgData adds to
 * lists. Picking entry 0 opens ContactActivity, and any other entry opens StartGroupChatActivity.
 * initView must run initMsgData before creating the popup, because the popup is given the same
 * lists instance.
 */
package com.lanvevel.crmapp.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.MsgPopBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.main.pager.MsgGroupPagerAdapter;
import com.lanvevel.crmapp.ui.tencent.chat.ContactActivity;
import com.lanvevel.crmapp.ui.tencent.chat.StartGroupChatActivity;
import com.lanvevel.crmapp.widget.MsgPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MsgGroupFragment extends FonBaseFragment implements View.OnClickListener {

    public static MsgGroupFragment newInstance() {
        
        // The arguments bundle carries no values.
        Bundle args = new Bundle();

        MsgGroupFragment fragment = new MsgGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView rightImg;
    private LinearLayout lin;
    /**
     * Created in initView and reused on every button tap; onClick builds a new one only if it is
     * still null.
     */
    private MsgPopupWindow msgPopupWindow;//通知弹窗
    /**
     * Popup entries; their order fixes the position numbers handled by the popup click listener.
     */
    private List<MsgPopBean> lists = new ArrayList<>();
    /**
     * Shared by every setTabTextStyle call and emptied before each use, so it only ever holds the
     * latest title.
     */
    private SpannableStringBuilder mSsb = new SpannableStringBuilder();

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.msg_group_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        TabLayout tab = findView(R.id.msg_group_tab);
        ViewPager vp = findView(R.id.msg_group_vp);

        rightImg = findView(R.id.rightImg);
        rightImg.setOnClickListener(this);

        lin = findView(R.id.lin);

        MsgGroupPagerAdapter pagerAdapter = new MsgGroupPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);

        // Each selection change restyles the tab concerned: bold when it is selected and normal
        // when it is unselected; reselecting a tab changes nothing.
        final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, pagerAdapter, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        // Registered before setupWithViewPager, so the listener is already attached when the tabs
        // are built from the pager adapter's titles.
        tab.addOnTabSelectedListener(listener);
        tab.setupWithViewPager(vp);

        // Must come before the popup is constructed, because the popup receives lists as its data.
        initMsgData();
        msgPopupWindow = new MsgPopupWindow(getActivity(), lists);

        msgPopupWindow.setMyClickListener(new MsgPopupWindow.MyClickListener() {


            @Override
            public void onClick(View view, int position) {
                msgPopupWindow.dismiss();
                // Position 0 is the first entry added in initMsgData; every other position (here
                // only 1) opens group chat with the extra "type" set to 1.
                if (position == 0) {
                    Intent intent = new Intent(CrmApp.getInstance(), ContactActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, which is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CrmApp.getInstance().startActivity(intent);

                } else {
                    Intent intent = new Intent(CrmApp.getInstance(), StartGroupChatActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }
        });
    }

    //字体加粗处理
    private void setTabTextStyle(TabLayout.Tab tab, PagerAdapter pagerAdapter, int bold) {
        // The title is re-read from the adapter each time, so the tab text is rebuilt from the
        // plain source string rather than from the previously styled text.
        CharSequence title = pagerAdapter.getPageTitle(tab.getPosition());
        //仅第一页显示右上角按钮
        if(tab.getPosition() == 0){
            rightImg.setVisibility(View.VISIBLE);
        } else {
            rightImg.setVisibility(View.GONE);
        }

        //重新设置文字
        mSsb.clear();
        // clearSpans() also drops any StyleSpan left over from the previous title, so the builder
        // starts with no text and no style.
        mSsb.clearSpans();
        mSsb.append(title);
        // The style covers the whole title: for a 4-character title the span runs from index 0 to
        // 4 (end exclusive). bold carries either Typeface.BOLD or Typeface.NORMAL.
        mSsb.setSpan(new StyleSpan(bold), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tab.setText(mSsb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightImg:
                if (msgPopupWindow == null) {
                    msgPopupWindow = new MsgPopupWindow(getContext(), lists);
                } else {
                    // An open popup is dismissed and then shown again anchored below lin, so a
                    // second tap closes it and reopens it in the same place.
                    msgPopupWindow.dismiss();
                }
                msgPopupWindow.showAsDropDown(lin);
                break;
        }

    }
  /**
   * Appends the popup's two entries with 0 as the second argument. Each call adds them again, and
   * it is called once, from initView.
   */
  public void initMsgData() {
        lists.add(new MsgPopBean("全部好友", 0));
        lists.add(new MsgPopBean("发起群聊", 0));

    }
}
