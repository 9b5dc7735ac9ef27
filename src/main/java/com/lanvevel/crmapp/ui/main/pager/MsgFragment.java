/*
 * Shows a paged list of reminder messages. loadData builds the query from the current role and
 * page, and setMsgList appends returned rows to the shared baseEntities list and advances page.
 * Tapping an item marks it read if needed and opens the screen for its type. A successful
 * mark-as-read reloads through refreshData and posts a SampleEvent on EventBus.
 */
package com.lanvevel.crmapp.ui.main.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.mvp.MvpBaseListFragment;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.MsgBean;
import com.lanvevel.crmapp.bean.home.MsgHaveReadBody;
import com.lanvevel.crmapp.bean.home.MsgListBean;
import com.lanvevel.crmapp.ui.main.adapter.MsgRvAdapter;
import com.lanvevel.crmapp.ui.main.mvp.contract.MsgContract;
import com.lanvevel.crmapp.ui.main.mvp.model.MsgModel;
import com.lanvevel.crmapp.ui.main.mvp.presenter.MsgPresenter;
import com.lanvevel.crmapp.ui.submarine.SubmarineReviewActivityList;
import com.lanvevel.crmapp.ui.track.TrackDistributionActivity;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgFragment extends MvpBaseListFragment<MsgModel, MsgContract.View, MsgPresenter, MsgBean> implements MsgContract.View {
    /**
     * totalRecord mirrors the total of the last non-empty page; totalPageNum is derived from it
     * with the page size of 10.
     */
    private int totalRecord;
    private int totalPageNum;

    /**
     * Package-private factory used by MsgGroupFm for the third tab; the arguments bundle is empty.
     */
    static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.msg_fragment;
    }

    @Override
    public int refreshLayoutId() {
        return R.id.msg_srl;
    }

    @Override
    public int recyclerViewId() {
        return R.id.msg_rv;
    }

    /**
     * Beyond the base behaviour, this ends both the pull-to-refresh and load-more animations, so
     * any request whose onFinish hides the loading layout also stops them.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
        refreshFinish();
        loadMoreFinish();
    }

    @Override
    public BaseListAdapter getAdapter() {
        // The adapter wraps baseEntities, the same list setMsgList appends to, so
        // notifyDataSetChanged there shows the new rows.
        MsgRvAdapter msgRvAdapter = new MsgRvAdapter(baseEntities);
        msgRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MsgBean> data = msgRvAdapter.getData();
            if (data.isEmpty()) return;
            MsgBean msgBean = data.get(position);
            if (msgBean == null) return;

            // Only unread messages, marked "0", send the mark-as-read request; the navigation
            // below runs whatever the read state.
            if ("0".equals(msgBean.getIS_READ())) {
                MsgHaveReadBody param = new MsgHaveReadBody();
                param.msgId = msgBean.getMSG_ID();
                getPresenter().setMsgHaveRead(param);
            }

            // Types 1 to 4 match the msgType filters sent in loadData; any other type opens
            // nothing.
            switch (msgBean.getMSG_TYPE()) {
                case "1":
                    // 跳转到轨迹派单页面
                    TrackDistributionActivity.jump(context, "");
                    break;
                case "2":
                    // 跳转到轨迹待审页面
                    IntentHelper.startTrackWaitActivity(context, 0, CrmApp.sUserBean.getEmployeeNo());
                    break;
                case "3":
                    // 跳转到潜艇待审页面
                    IntentHelper.startSubmarineWaitActivity(context, 0, CrmApp.sUserBean.getEmployeeNo());
                    break;
                case "4":
                    // 跳转到潜艇审核列表页面
                    Intent subjumpIntent = new Intent(context, SubmarineReviewActivityList.class);
                    context.startActivity(subjumpIntent);
                    break;
            }
        });
        return msgRvAdapter;
   }

    @Override
    public boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        refreshData();
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        String msgType;
        // Each role asks only for the message types its item clicks can open; any other role sends
        // "-1" as msgType.
        switch (CrmApp.sCurrentRole) {
            case "GHS":
                msgType = "2,3";
                break;
            case "GHSTDZ":
                msgType = "1,4";
                break;
            default:
                msgType = "-1";
                break;
        }
        params.put("msgType", msgType);
        params.put("pushType", "1");
        // This page size of 10 must match the divisor used in setMsgList to count pages.
        params.put("limit", "10");
        params.put("pageNum", String.valueOf(page));
        params.put("sort", "PUSH_TIME");
        params.put("order", "desc");
        getPresenter().getMsgList(params);
    }

    @Override
    public void setMsgList(MsgListBean msgListBean) {
        if (msgListBean != null) {
            total = msgListBean.getTotal();
            List<MsgBean> rows = msgListBean.getRows();
            if (!rows.isEmpty()) {
                this.totalRecord = msgListBean.getTotal();// 总共条数
                // Rounds up: a total of 23 gives (23 + 10 - 1) / 10 = 3 pages, so pages 1 to 3 are
                // appended and page then becomes 4.
                totalPageNum = (this.totalRecord + 10 - 1) / 10;// 总页数
                // Rows for a page number past the computed count are dropped, and page stops
                // advancing.
                if (totalPageNum >= page) {
                    baseEntities.addAll(rows);
                    adapter.notifyDataSetChanged();
                    page++;
                }
            } else {
                // An empty page shows the empty view and leaves page unchanged.
                adapter.setEmptyView(getEmptyView());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setMsgHaveReadResult(Object result) {
        // The result value is ignored; any successful reply reloads the list and posts the
        // msg_point event with code 211.
        refreshData();
        EventBus.getDefault().post(new SampleEvent(211, "msg_point"));
    }
}
