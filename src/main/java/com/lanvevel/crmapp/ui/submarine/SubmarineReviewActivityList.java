/*
 * Lists defeat-review records on two tabs, pending and completed, and loads them through an MVP
 * presenter. Tab clicks and EventBus events trigger the refresh layout, whose listener resets
 * paging and asks the presenter for the current tab, and setSubmarineList receives the rows.
 * queryReview holds the selected tab's request value and mRequestedQuery holds the value of the
 * request in flight, so a late reply for a tab the user has left is thrown away and the request is
 * sent again.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoBean;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoListBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.submarine.adapter.SubmarineReviewListAdapter;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewListContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReviewListModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineReviewListPresenter;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SubmarineReviewActivityList extends FonBaseTitleActivity implements SubmarineReviewListContract.View, View.OnClickListener {
    private SubmarineReviewListContract.Presenter mPresenter;
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    /**
     * Only ever set to 1 here, so each load asks for the first 10 rows.
     */
    private int mPage = 1;
    private List<ReviewInfoBean> mData;
    /**
     * Request value for the selected tab; it starts on the pending tab to match the selection set
     * in initView.
     */
    private String queryReview = "queryReviewBefore";
    /**
     * queryReview value of the request in flight, recorded just before each presenter call.
     */
    private String mRequestedQuery;
    private TextView mTvWait;
    private TextView mTvComplete;
    /**
     * Passed to the adapter with the rows: "1" on the pending tab, "2" on the completed tab.
     */
    private String type = "1";
    private View mLineWait;
    private View mLineComplete;

    public static void jump(Activity act) {
        Intent intent = new Intent(act, SubmarineReviewActivityList.class);
        act.startActivity(intent);
    }

    @Override
    public void setPresenter(SubmarineReviewListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineReviewListPresenter(context, new SubmarineReviewListModel(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_review_list_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.sub_review_list_tb, "战败审核");
        mData = new ArrayList<>();
        mRv = findViewById(R.id.sub_rv);
        mSrl = findViewById(R.id.sub_srl);
        RelativeLayout rlWait = findViewById(R.id.sub_rl_wait);
        RelativeLayout rlComplete = findViewById(R.id.sub_rl_complete);
        mTvWait = findViewById(R.id.sub_tv_wait);
        mTvComplete = findViewById(R.id.sub_tv_complete);
        mLineWait = findViewById(R.id.sub_line_wait);
        mLineComplete = findViewById(R.id.sub_line_complete);
        rlWait.setOnClickListener(this);
        rlComplete.setOnClickListener(this);
        // Marks the pending tab selected so the styling matches the initial queryReview.
        mTvWait.setSelected(true);
        mTvWait.getPaint().setFakeBoldText(true);
        mLineWait.setSelected(true);

        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(refreshLayout -> {
            // Every refresh restarts from page 1 and records which tab the request was made for.
            mPage = 1;
            mRequestedQuery = queryReview;
            mPresenter.getSubmarineList(packagingParameter());
        });
    }

    private Map<String, String> packagingParameter() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("limit", "10");
        parameter.put("pageNum", String.valueOf(mPage));
        parameter.put("queryReview", queryReview);
        return parameter;
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected leaves its styling alone but still reloads it.
        switch (v.getId()) {
            case R.id.sub_rl_wait:
                setRlSelected(mTvWait, mLineWait, mTvComplete, mLineComplete);
                queryReview = "queryReviewBefore";
                type = "1";
                mSrl.autoRefresh();
                break;
            case R.id.sub_rl_complete:
                setRlSelected(mTvComplete, mLineComplete, mTvWait, mLineWait);
                queryReview = "queryReviewComplete";
                type = "2";
                mSrl.autoRefresh();
                break;
        }
    }

    private void setRlSelected(TextView tv1, View L1, TextView tv2, View L2) {
        // Styling changes only when tv1 is not yet selected, so a repeat tap does not restyle.
        if (!tv1.isSelected()) {
            tv1.setSelected(true);
            tv1.getPaint().setFakeBoldText(true);
            L1.setSelected(true);
            tv2.setSelected(false);
            tv2.getPaint().setFakeBoldText(false);
            L2.setSelected(false);
        }
    }

    @Override
    public void setSubmarineList(ReviewInfoListBean data) {
        // Suppose the user switches to completed while the pending request runs. queryReview
        // becomes queryReviewComplete while mRequestedQuery is still queryReviewBefore, so the
        // pending rows are dropped and a completed request goes out, and the refresh indicator
        // stays until that reply arrives.
        if (!queryReview.equals(mRequestedQuery)) {
            // The tab changed while this request was pending; load the current tab instead.
            mPage = 1;
            mRequestedQuery = queryReview;
            mPresenter.getSubmarineList(packagingParameter());
            return;
        }
        // A new adapter for each result replaces the whole list instead of appending to it.
        SubmarineReviewListAdapter adapter = new SubmarineReviewListAdapter(data.getRows(), type);
        adapter.setEmptyView(getEmptyView());
        mRv.setAdapter(adapter);
        mSrl.finishRefresh();
        hideLoadingLayout();
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Subscribe
    public void onEvent(SampleEvent mEvent) {
        switch (mEvent.getCode()) {
            // Code 994 reloads the current tab through the refresh listener.
            case 994:
                mSrl.autoRefresh();
                break;
        }
    }
}
